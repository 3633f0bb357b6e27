/*
 * Coordinates preloading and showing an interstitial for one activity through an int state. The
 * state starts at 1. preload moves it to 2 for a native load or to 4 while waiting out backoff,
 * and tryLoad moves it to 3 or back to 1. show moves it to 5 from 3, or to 6 after an on-demand
 * load, and a preload requested during a show moves it to 7. onDismissed returns it to 1 and may
 * preload again. The static backoffs are keyed by ad id and shared by every instance, and setState
 * cancels any delayed preload on each transition. Outcomes reach adListener through posted
 * PreloadTask instances.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import app.api.AdId;
import api.InterstitialListener;
import app.manifest.FrequencyRule;
import app.manifest.ShowListener;
import app.util.AppBrainUtils;
import imagecache.BackgroundExecutor;
import imagecache.MainThread;
import util.WrappedListener;
import weighted.NativeInterstitial;
import weighted.NativeLoadTask;
import weighted.NativeSupport;
import weighted.PlacementRegistry;

public final class InterstitialBuilder {
    /**
     * Static, so backoff recorded by one builder for an ad id also delays preload and show in
     * every other builder using that id.
     */
    public static final androidx.lifecycle.AdBackoff showBackoff = new androidx.lifecycle.AdBackoff(1);
    public static final androidx.lifecycle.AdBackoff loadBackoff = new androidx.lifecycle.AdBackoff(1);
    public final InterstitialListener adListener;
    public final boolean allowNative;
    /**
     * Set only by the native path in preload; resetAd destroys it and sets it to null.
     */
    public NativeInterstitial activeAd;
    public Activity activity;
    public InterstitialOptions currentRequest;
    /**
     * Replaced by resetAd on each load attempt; onDismissed accepts only the current instance.
     */
    public WrappedListener listener;
    public final FrequencyRule requestConfig;
    public final Runnable onFailure;

    /**
     * Time of the last preload that passed the backoff check. show zeroes it before an on-demand
     * load and passes it to recordOfferTime.
     */
    public long lastPreloadTime;
    public final InterstitialOptions initialRequest;
    /**
     * Set by every preload call, even an ignored one; onDismissed reads it to force a preload
     * after a state-6 show.
     */
    public boolean preloadStarted;
    public int state = 1;
    /**
     * Main-looper handler that runs the delayed preloadRunnable; setState removes any pending post
     * from it.
     */
    public final Handler reference = new Handler(Looper.getMainLooper());
    public final PreloadTask preloadRunnable = new PreloadTask(this, 0);

    public InterstitialBuilder(InterstitialOptions initialRequest, FrequencyRule requestConfig, InterstitialListener adListener, Runnable onFailure, boolean allowNative) {
        this.initialRequest = initialRequest;
        this.currentRequest = initialRequest;
        this.requestConfig = requestConfig;
        this.onFailure = onFailure;
        this.adListener = adListener;
        this.allowNative = allowNative;
    }

    public final void preload() {
        // Set before any state check, so even an ignored call counts for onDismissed.
        this.preloadStarted = true;

        int i = this.state;
        // In states 2, 3, 4 and 7 a load is already running, done or queued.
        if (i == 2 || i == 3 || i == 4 || i == 7) {
            String msg = "Interstitial already preloaded, ignoring preload";
            Log.println(Log.WARN, "AppBrain", msg);
            return;
        }
        // State 7 defers the preload until onDismissed runs it when the show ends.
        if (i == 5 || i == 6) {
            String msg = "Interstitial is showing, preload is scheduled for when interstitial is closed.";
            Log.println(Log.INFO, "AppBrain", msg);
            setState(7);
            return;
        }

        AdId adId = this.currentRequest.adId;
        long showDelay = showBackoff.remainingMillis(adId);
        // The longer of the two backoffs wins. For example, 0 ms of show backoff and 2500 ms of
        // load backoff remaining set state 4, log 2.5 sec, and post preloadRunnable 2500 ms later.
        long max = Math.max(showDelay, loadBackoff.remainingMillis(adId));
        if (max > 0L) {
            double seconds = max / 1000.0;
            String msg = "Scheduling preload in " + seconds + " sec.";
            Log.println(Log.INFO, "AppBrain", msg);
            setState(4);
            this.reference.postDelayed(this.preloadRunnable, max);
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        this.lastPreloadTime = currentTimeMillis;
        // The id is validated from the current request before that request is reset to
        // initialRequest, which drops any analytics tag that an earlier tryLoad merged in.
        AdId validated = InterstitialOptions.validateInterstitialId(this.currentRequest.adId);
        this.currentRequest = this.initialRequest;

        if (this.allowNative) {
            // resetAd runs before the NativeInterstitial is built, so any previous ad is destroyed
            // first and the new ad gets the fresh listener. State stays 2 while NativeLoadTask
            // runs on BackgroundExecutor.
            if (NativeSupport.instance.isSupported(validated)) {
                setState(2);
                resetAd();
                InterstitialBuilder builder = this;
                Activity activity = builder.activity;
                WrappedListener listener = builder.listener;
                String str = PlacementRegistry.getInstance().getPlacementId(validated, 1);
                NativeInterstitial activeAd = new NativeInterstitial(activity, validated, str, listener);
                this.activeAd = activeAd;
                NativeLoadTask task = new NativeLoadTask(activeAd, 0);
                BackgroundExecutor.execute(task);
                return;
            }
        }
        // Without allowNative or native support, tryLoad runs in the calling thread with no tag.
        this.tryLoad(null);

    }

    /**
     * An activity different from the earlier one is reported but still replaces it, and every
     * attach triggers preload.
     */
    public synchronized void attachActivity(Context context) {
        Activity a = MainThread.findActivity(context);

        Activity activy = this.activity;
        boolean condition = activy == null || activy == a;
        String msg = "InterstitialBuilder used with multiple activities";
        AppBrainUtils.checkOrReport(msg, condition);
        this.activity = a;
        preload();
    }


    /**
     * Returns true only when a ShowTask is posted; every other path posts onFailure, when set, and
     * returns false.
     */
    public final synchronized boolean show(Context context, FrequencyRule config, double value, ShowListener callback) {
        boolean canPreload = false;

        Activity activity = MainThread.findActivity(context);
        Activity activity1 = this.activity;
        boolean condition = activity1 == null || activity1 == activity;
        String msg = "InterstitialBuilder used with multiple activities";
        AppBrainUtils.checkOrReport(msg, condition);
        this.activity = activity;

        // States 2 and 4 refuse the show instead of waiting for the pending load.
        if (state == 2 || state == 4) {
            msg = "Interstitial is still preloading.";
            Log.println(Log.INFO, "AppBrain", msg);
        } else if (this.isShowing()) {
            msg = "Interstitial is already showing.";
            Log.println(Log.INFO, "AppBrain", msg);
        } else {
            // Unlike preload, active backoff here blocks the show without scheduling anything.
            AdId adId = this.currentRequest.adId;
            long showDelay = showBackoff.remainingMillis(adId);
            long max = Math.max(showDelay, loadBackoff.remainingMillis(adId));
            if (max > 0L) {
                double seconds = max / 1000.0;
                msg = "Interstitial will be ready again in " + seconds + " sec.";
                Log.println(Log.INFO, "AppBrain", msg);
            } else {
                // State 3 means tryLoad already succeeded; any other state reaching here is loaded
                // on demand with the not_preloaded tag.
                if (this.state == 3) {
                    canPreload = true;
                }
                boolean loaded = true;
                if (!canPreload) {
                    msg = "Interstitial is not yet preloaded. Preloading now.";
                    Log.println(Log.INFO, "AppBrain", msg);
                    // The request is reset and lastPreloadTime zeroed before tryLoad. tryLoad also
                    // calls resetAd, so on this path activeAd is null and recordOfferTime decides.
                    this.currentRequest = this.initialRequest;
                    this.lastPreloadTime = 0L;
                    loaded = this.tryLoad("not_preloaded");
                }
                if (loaded) {
                    msg = "Wrapped listener should always be initialized";
                    AppBrainUtils.checkOrReport(msg, this.listener != null);
                    AdViewFactory pref = PreferenceHolder.prefs;
                    long lastPreloadTime = this.lastPreloadTime;
                    // A native ad skips the recordOfferTime check.
                    if (this.activeAd != null || pref.recordOfferTime(config, lastPreloadTime)) {
                        // canPreload picks 5 for a preloaded show and 6 for an on-demand one,
                        // which onDismissed treats differently.
                        setState(canPreload ? 5 : 6);
                        // config != null is passed as a flag, alongside the current request,
                        // listener and any native ad.
                        MainThread.post(new ShowTask(
                                this.activity,
                                config != null,
                                this.currentRequest,
                                this.listener,
                                this.activeAd,
                                value,
                                callback
                        ));
                        return true;
                    }
                }
            }
        }

        Runnable runnable = this.onFailure;
        if (runnable != null) {
            MainThread.post(runnable);
        }
        return false;
    }

    /**
     * Fails into state 1 when the frequency check blocks; it then calls
     * showBackoff.recordFailure() and notifies with PreloadTask mode 2. On success it moves to
     * state 3, calls clear(), and notifies with mode 1.
     */
    public boolean tryLoad(String tag) {
        AdViewFactory pref = PreferenceHolder.prefs;
        // The frequency check on the last_intload_time key with requestConfig is the only thing
        // that can fail a load here.
        boolean blocked = !AdViewFactory.isFrequencyAllowed("last_intload_time", this.requestConfig);
        androidx.lifecycle.AdBackoff backoff = showBackoff;
        if (blocked) {
            setState(1);
            resetAd();
            backoff.recordFailure(this.currentRequest.adId);
            if (this.adListener != null) {
                MainThread.post(new PreloadTask(this, 2));
            }
            return false;
        }
        setState(3);
        // resetAd runs on success too, so after every tryLoad the listener is new and activeAd is
        // null.
        resetAd();
        if (!TextUtils.isEmpty(tag)) {
            // Appends the tag with "&" unless it is already a substring. For example, "a=1" plus
            // "not_preloaded" gives "a=1&not_preloaded".
            String analytics = this.currentRequest.customAnalytics;
            boolean contains = analytics != null && analytics.contains(tag);
            if (!contains) {
                InterstitialOptions request = this.currentRequest;
                String merged = !TextUtils.isEmpty(request.customAnalytics)
                        ? this.currentRequest.customAnalytics + "&" + tag
                        : tag;
                // Builds a new InterstitialOptions from the old request and the merged string,
                // then makes it the current request.
                this.currentRequest = new InterstitialOptions(request, merged);
            }
        }
        backoff.clear(this.currentRequest.adId);
        // Without an adListener nothing is posted, whether the load failed or succeeded.
        if (this.adListener != null) {
            MainThread.post(new PreloadTask(this, 1));
        }
        return true;
    }

    /**
     * Every transition cancels a pending preloadRunnable, so a delayed preload scheduled in state
     * 4 does not fire once the state moves on.
     */
    public void setState(int i) {
        this.reference.removeCallbacks(this.preloadRunnable);
        this.state = i;
    }

    public boolean isShowing() {
        return this.state == 5 || this.state == 6 || this.state == 7;
    }

    /**
     * Returns false for dismissals from a listener that resetAd has replaced. From 7, or from 6
     * after any earlier preload call, the state returns to 1 and preload runs again. From 5, or
     * from 6 when preload was never called, it only returns to 1.
     */
    public final synchronized boolean onDismissed(InterstitialListener listener) {
        if (listener != this.listener) {
            return false;
        }
        if (!this.isShowing()) {
            AppBrainUtils.reportErrorMessage("Unexpected state in onInterstitialDismissed: ".concat(androidx.fragment.app.IntEnums.stateName(this.state)));
            return false;
        }
        int i = this.state;
        setState(1);
        if (i != 7) {
            if (i == 6 && this.preloadStarted) {
                String msg = "Preloaded InterstitialBuilder is being reused unpreloaded, forcing preload now.";
                Log.println(Log.WARN, "AppBrain", msg);
            } else {
                return true;
            }
        }
        this.preload();
        return true;
    }

    /**
     * The fresh WrappedListener makes callbacks from the previous one fail the identity check in
     * onDismissed.
     */
    public void resetAd() {
        this.listener = new WrappedListener(9, this);
        NativeInterstitial ad = this.activeAd;

        if (ad != null) {
            ad.destroy();
            this.activeAd = null;
        }
    }
}
