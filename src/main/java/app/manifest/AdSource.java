package app.manifest;

/**
 * Where an ad or offerwall was shown from; value is the number sent in Choice.kind. The numbers
 * are this project's own: no other file fixes them.
 */
public enum AdSource {
    BANNER(0),
    APP_ALERT(1),
    SKIPPED_INTERSTITIAL(2),
    DIRECT(3),
    USER_COMEBACK_INTERSTITIAL_EVENT(4),
    ACTIVITY_STARTED_INTERSTITIAL_EVENT(5),
    NO_PLAY_STORE(6);

    public final int value;

    AdSource(int value) {
        this.value = value;
    }

    /** Null for a number no constant has. */
    public static AdSource forNumber(int value) {
        for (AdSource source : values()) {
            if (source.value == value) {
                return source;
            }
        }
        return null;
    }
}
