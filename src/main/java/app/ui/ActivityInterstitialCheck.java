/*
 * When run, asks the shared interstitial controller to show an ad for the held activity, passing 2
 * and an ActivityAdMatcher whose boolean is true only for action type 0.
 */
package app.ui;

import android.app.Activity;

public final class ActivityInterstitialCheck implements Runnable {
    public final int actionType;
    public final Activity activity;

    public ActivityInterstitialCheck(Activity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        InterstitialController controller = AppbaseUtils.interstitialController;
        int i = this.actionType;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                controller.showInterstitial(activity, 2, new ActivityAdMatcher(activity, true, 0));
                return;
            // Every action type other than 0 lands here, with the flag false.
            default:
                controller.showInterstitial(activity, 2, new ActivityAdMatcher(activity, false, 0));
                return;
        }
    }
}
