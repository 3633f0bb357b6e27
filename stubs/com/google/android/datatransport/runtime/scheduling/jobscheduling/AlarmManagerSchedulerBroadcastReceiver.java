// Stand-in for Google's transport-runtime class of this name, which is not on Maven Central: only
// the field that the app reads.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class AlarmManagerSchedulerBroadcastReceiver {

    public static int a;

}
