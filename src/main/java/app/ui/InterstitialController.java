package app.ui;

import android.app.Activity;

import java.util.ArrayList;

import app.api.AdOptions;
import app.manifest.MatchRequest;

/**
 * Event-triggered interstitials: when an event (1 user comeback, 2 activity started) matches one of
 * the rules, an interstitial is shown on the activity. Which setting delivers the rules is not in
 * the app, so the list starts empty. It also records banner samples.
 */
public final class InterstitialController {
    public static final InterstitialController primary = new InterstitialController();
    public final ArrayList rules = new ArrayList();
    public final AdViewFactory reporter = new AdViewFactory(0);

    public void showInterstitial(Activity activity, int source, AdMatcher matcher) {
        for (Object rule : this.rules) {
            if (matcher.matches((MatchRequest) rule)) {
                new InterstitialBuilder(new InterstitialOptions((AdOptions) null), null, null, null, false).show(activity, null, 0.0, null);
                return;
            }
        }
    }

    public void recordEvent(String tracking, String event) {
        this.reporter.reportEvent(event);
    }
}
