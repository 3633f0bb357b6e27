package app.ui;

import app.interstitial.InterstitialAd;

/**
 * App-wide values: the offered language codes and the interstitial builder of the main screen.
 */
public final class AppState {

	public static String[] languageCodes;

	public static InterstitialAd interstitialAd;

}
