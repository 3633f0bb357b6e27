/*
 * Outcome reported to MediationController.onResult; TIMEOUT is its only constant.
 */
package app.mediation;

public enum MediationResult {
    TIMEOUT
}
