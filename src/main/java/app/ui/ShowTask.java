package app.ui;

import android.app.Activity;
import android.os.Bundle;

import com.appbrain.AppBrainActivity;

import app.manifest.AdSource;
import app.manifest.ShowListener;
import util.WrappedListener;
import weighted.NativeInterstitial;

/**
 * Opens a shown interstitial: a native ad shows itself; otherwise the full-screen offerwall page
 * opens in AppBrainActivity with the listener registered under "aid". With the chance value
 * ("iskip") the page is opened as a skipped interstitial.
 */
public final class ShowTask implements Runnable {
    public final Activity activity;
    public final InterstitialOptions options;
    public final WrappedListener listener;
    public final NativeInterstitial nativeAd;
    public final double value;

    public ShowTask(Activity activity, boolean hasRuleConfig, InterstitialOptions options, WrappedListener listener, NativeInterstitial nativeAd, double value, ShowListener callback) {
        this.activity = activity;
        this.options = options;
        this.listener = listener;
        this.nativeAd = nativeAd;
        this.value = value;
    }

    @Override
    public void run() {
        if (this.nativeAd != null) {
            this.nativeAd.show();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("screen", "offerwall");
        bundle.putSerializable("intlop", this.options);
        AdSource source = Math.random() < this.value ? AdSource.SKIPPED_INTERSTITIAL : AdSource.DIRECT;
        bundle.putInt("src", source.value);
        bundle.putInt("aid", RequestIdRegistry.register(this.listener));
        AppBrainActivity.start(this.activity, bundle);
    }
}
