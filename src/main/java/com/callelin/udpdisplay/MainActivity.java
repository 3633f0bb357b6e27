/*
 * Registers the app's main, settings and about views, its settings class, version label and
 * language list in static fields of the base framework when the class loads, before any instance
 * is built.
 */
package com.callelin.udpdisplay;

import com.callelin.udpdisplay.cv.CvAbout;
import com.callelin.udpdisplay.cv.CvMain;
import com.callelin.udpdisplay.cv.CvSettings;

import app.ui.AppState;

import app.settings.SettingsBase;

import app.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.views.AboutBase;
import app.views.CvRegistry;

public class MainActivity extends BaseActivity {

	static {
		mainCvClass = CvMain.class;
		SettingsBase.settingsClass = Settings.class;
		CvRegistry.setSettingsCvClass(CvSettings.class);
		CvRegistry.setAboutCvClass(CvAbout.class);
		// The fixed timestamp is formatted with the US locale, so the label is the same whatever
		// the device locale.
		AboutBase.versionName = "v1.0.1 (" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(1738048470081L)) + ")";
		AppState.languageCodes = new String[]{"appLanguageCodeDefault", "bg", "de", "en", "es", "fr", "it", "pl", "pt", "ro", "ru", "tr", "uk"};
	}
	
}
