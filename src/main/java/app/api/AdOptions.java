package app.api;

/**
 * Options the caller gives to an interstitial or offerwall; read by InterstitialOptions.
 */
public class AdOptions {
    public String customAnalytics;
    public ScreenType screenType;
    public AdId adId;

    public AdOptions setTag(String tag) {
        this.customAnalytics = tag;
        return this;
    }

    public AdOptions setScreenType(ScreenType screenType) {
        this.screenType = screenType;
        return this;
    }
}
