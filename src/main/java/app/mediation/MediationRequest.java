package app.mediation;

/**
 * One mediated request; state 1 = waiting, 2 = timed out.
 */
public final class MediationRequest {
    public int state = 1;
}
