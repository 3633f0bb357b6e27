package app.ui;

/**
 * Options the app may set for the SDK: the job id of its background job and the border of its
 * ad screens. Unset values take the SDK's defaults.
 */
public final class AdSettings {
    public static AdSettings instance;
    public static int mode;

    public Object jobId;
    public Object borderSize;
    public int borderColor;

    public static synchronized AdSettings getInstance() {
        if (instance == null) {
            instance = new AdSettings();
        }
        return instance;
    }
}
