/*
 * Builds a query string of whole seconds, e.g. 1999 ms gives time=1, and holds an install-record
 * tracking map.
 */
package app.ui;

import app.manifest.InstallRecord;

public final class TimeQueryBuilder {

    public final InstallTrackingMap store = new InstallTrackingMap(InstallRecord.DEFAULT_INSTANCE.parser());

    public static String buildTimeQuery(long time, long delta) {
        return "time=" + (time / 1000) + "&delta=" + (delta / 1000);
    }
}
