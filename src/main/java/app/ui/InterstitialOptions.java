/*
 * Serializable snapshot of interstitial settings taken from AdOptions, with a copy constructor
 * that replaces only the custom analytics string. The ad id is stored as given and validated each
 * time getAdId reads it.
 */
package app.ui;

import android.util.Log;

import java.io.Serializable;

import app.api.AdId;
import app.api.AdOptions;
import app.api.OptionNames;
import app.api.ScreenType;
import app.util.AppBrainUtils;

public final class InterstitialOptions implements Serializable {
    public final String customAnalytics;
    public final int theme;
    public final int type;
    public final ScreenType screenType;
    public final AdId adId;

    public InterstitialOptions(AdOptions adOptions) {
        AdOptions options;
        // A null AdOptions is replaced by a default one, so the fields come from its defaults;
        // type and theme are always set to 1 regardless of the options.
        if (adOptions == null) {
            options = new AdOptions();
        } else {
            options = adOptions;
        }
        this.customAnalytics = options.customAnalytics;
        this.type = 1;
        this.theme = 1;
        this.screenType = options.screenType;
        this.adId = options.adId;
    }

    public static AdId validateInterstitialId(AdId adId) {
        // A null id passes through; a non-interstitial id is reported, logged under the AppBrain
        // tag and replaced by null.
        if (adId != null && !adId.interstitial) {
            String message = "Ad id '" + adId + "' is not an interstitial id. Using no ad id instead.";
            AppBrainUtils.reportErrorMessage(message);
            Log.e("AppBrain", message);
            return null;
        }
        return adId;
    }

    public final AdId getAdId() {
        return validateInterstitialId(this.adId);
    }

    public InterstitialOptions(InterstitialOptions interstitialOptions, String customAnalytics) {
        this.customAnalytics = customAnalytics;
        this.type = interstitialOptions.type;
        this.theme = interstitialOptions.theme;
        this.screenType = interstitialOptions.screenType;
        this.adId = interstitialOptions.adId;
    }

    @Override
    public final String toString() {
        return "InterstitialOptions{customAnalytics='" + this.customAnalytics + "', type=" + OptionNames.typeName(this.type) + ", theme=" + OptionNames.themeName(this.theme) + ", screenType=" + this.screenType + ", adId=" + this.adId + '}';
    }
}
