package app.manifest;

/** Condition of a MatchRequest (case 7): a pattern of activity names, matched whole when exact. */
public final class ActivityMatch {
    public static final ActivityMatch defaultInstance = new ActivityMatch();
    public String activityName = "";
    public boolean exact;
}
