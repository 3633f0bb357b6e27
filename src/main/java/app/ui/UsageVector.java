package app.ui;

/**
 * Installed-app facts for the request header: the oldest install time, how many apps the Play
 * Store installed (in all, in the last 7 and 30 days) and further counts (values).
 */
public final class UsageVector {
    public final long installTime;
    public final int appCount;
    public final int appCount7Days;
    public final int appCount30Days;
    public final int[] values;

    public UsageVector(long installTime, int appCount, int appCount7Days, int appCount30Days, int[] values) {
        this.installTime = installTime;
        this.appCount = appCount;
        this.appCount7Days = appCount7Days;
        this.appCount30Days = appCount30Days;
        this.values = values;
    }
}
