package com.appbrain.a;

import android.app.Activity;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import app.api.AdId;
import app.manifest.Manifest;
import app.manifest.Profile;
import app.ui.AdCallbacks;
import app.ui.EventTask;
import app.ui.QueueState;
import app.ui.TaskRunnable;
import imagecache.MainThread;

/**
 * The "adApi" object that an ad page's script calls. It forwards the page's requests to the
 * callbacks and keeps the page's view report (a Profile) and offer-list state.
 */
public final class AdJavaScriptInterface {
    public final AdCallbacks callbacks;
    public final s.t_2 report = Profile.DEFAULT_INSTANCE.r();
    public QueueState queueState;
    public boolean noTracking;
    public boolean reported;

    public AdJavaScriptInterface(Activity activity, boolean fullscreen, AdCallbacks callbacks, AdId adId) {
        this.callbacks = callbacks;
    }

    public void setNoTracking() {
        this.noTracking = true;
    }

    /** Closes the report of this page view; later calls change nothing. */
    public void closeReport() {
        this.reported = true;
    }

    public void closeShownReport() {
        closeReport();
    }

    public static s.t_2 getReport(AdJavaScriptInterface bridge) {
        return bridge.report;
    }

    public static void setQueueState(AdJavaScriptInterface bridge, QueueState state) {
        bridge.queueState = state;
    }

    /** Parses an offer list (Base64 of a Manifest message); null when it can't be read. */
    public static Manifest parseOfferList(String data) {
        try {
            return (Manifest) s.b0_2.i(Manifest.DEFAULT_INSTANCE, Base64.decode(data, Base64.DEFAULT));
        } catch (Exception e) {
            return null;
        }
    }

    @JavascriptInterface
    public void showOfferWall() {
        this.callbacks.onShow();
    }

    @JavascriptInterface
    public void click() {
        this.callbacks.onDismiss();
    }

    @JavascriptInterface
    public void close() {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                AdJavaScriptInterface.this.callbacks.onFailure();
            }
        });
    }

    @JavascriptInterface
    public void setHeight(int height) {
        MainThread.post(new EventTask(this, height, 1));
    }

    @JavascriptInterface
    public void shown() {
        MainThread.post(new TaskRunnable(this, 1));
    }
}
