// Stand-in for a support-library activity helper (package v4), which is not on Maven Central.
package v4;

import android.app.Activity;

public final class ActivityHelper {

    /** Starts the activity's postponed enter transition, as the support library's helper does. */
    public static void start(Activity activity) {
        activity.startPostponedEnterTransition();
    }

}
