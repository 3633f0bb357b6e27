package app.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

import app.settings.SettingsBase;
import app.ui.AppbaseUtils;
import app.ui.base.BaseScreen;
import app.views.ActivityHost;

/**
 * The one activity: it loads the settings, applies language and colour theme, and shows the
 * screens (BaseScreen views) one at a time, starting with mainCvClass.
 */
public class BaseActivity extends Activity {

	public static Class<?> mainCvClass;

	/** The screen shown now; BaseScreen.refresh releases it before showing another. */
	public BaseScreen screen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHost.activity = this;
		ActivityHost.inflater = getLayoutInflater();
		SettingsBase settings = SettingsBase.load();
		applyLanguage(settings.appLanguageCode);
		applyColorTheme(settings);
		try {
			((BaseScreen) mainCvClass.newInstance()).refresh();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Applies the light or dark colour theme, as the theme mode says. */
	public void applyColorTheme(SettingsBase settings) {
		boolean isLight = AppbaseUtils.isLightTheme(this, settings.themeName);
		AppbaseUtils.applyTheme(this, isLight ? settings.lightThemeName : settings.darkThemeName);
	}

	/** Sets the locale of the language code; appLanguageCodeDefault is the system's language. */
	public void applyLanguage(String languageCode) {
		Locale locale = "appLanguageCodeDefault".equals(languageCode)
				? Resources.getSystem().getConfiguration().getLocales().get(0)
				: new Locale(languageCode);
		Locale.setDefault(locale);
		Configuration configuration = getResources().getConfiguration();
		configuration.setLocale(locale);
		getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
	}

	@Override
	public void onBackPressed() {
		screen.onBack();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SettingsBase.get().save();
	}

	@Override
	protected void onDestroy() {
		// Frees what the screen holds (CvMain: its UDP port), so a new activity can take it.
		if (screen != null) {
			screen.release();
			screen = null;
		}
		super.onDestroy();
	}

}
