package app.manifest;

/** Condition of a MatchRequest (case 2): the least time between two refreshes. */
public final class RefreshCondition {
    public static final RefreshCondition DEFAULT_INSTANCE = new RefreshCondition();
    public long intervalMillis;
}
