/*
 * Builds the settings screen from the shared base layout. It fills three drop-downs: theme mode,
 * theme palette and app language. Each list keeps internal names as values and shows readable
 * titles. The app's own settings layout is then added below, with its coloring posted for later,
 * and two buttons are wired to open the UDP and display settings. baseSettings is set at the start
 * and settings near the end, so code run from the drop-down callbacks sees baseSettings first.
 */
package com.callelin.udpdisplay.cv;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dispatch.ThemeChoice;

import app.ui.AppbaseUtils;
import app.ui.AppState;

import app.ui2.SettingsClickHandler;

import com.callelin.appbase.R;
import com.callelin.udpdisplay.Settings;

import app.tasks.SettingsTask;

import app.settings.SettingsBase;

import app.views.ActivityHost;
import app.views.DropDownCallback;
import app.views.SettingsCvBase;

public class CvSettings extends SettingsCvBase {

	/**
	 * Assigned near the end of buildView; the cast relies on MainActivity registering Settings.
	 */
	public Settings settings;
	
	@Override
	public final void buildView() {

		// Clears earlier children, so buildView can run again without stacking copies of the
		// layout.
		removeAllViews();
		ActivityHost.inflater.inflate(R.layout.appbase_cv_settings, this);
		baseSettings = SettingsBase.get();

		TextView colorTitle = (TextView) findViewById(R.id.appbase_tv_theme);

		// Each theme-mode key gets a localized title; a key with no case keeps the key itself as
		// its title.
		final String[] themeNames = new String[]{"themeModeDefault", "themeModeLight", "themeModeDark"};
		String[] themeTitles = new String[themeNames.length];
		for (int i=0; i<themeTitles.length; i++) {
			switch (themeNames[i]) {
				case "themeModeDefault":
					themeTitles[i] = ActivityHost.getString(R.string.theme_mode_default);
					break;
				case "appLanguageCodeDefault":
					themeTitles[i] = ActivityHost.getString(R.string.lang_default);
					break;
				case "themeModeLight":
					themeTitles[i] = ActivityHost.getString(R.string.theme_mode_light);
					break;
				case "themeModeDark":
					themeTitles[i] = ActivityHost.getString(R.string.theme_mode_dark);
					break;
				default:
					themeTitles[i] = themeNames[i];
					break;
			}
		}

		AppbaseUtils.setupDropDown(
				(LinearLayout) findViewById(R.id.appbase_dd_theme_mode),
				ActivityHost.getString(R.string.theme_mode),
				themeNames, themeTitles,
				new DropDownCallback(this, DropDownCallback.THEME_MODE)
		);

		// The palette list depends on the current theme: a light theme gives the 'l' list and a
		// dark one the 'd' list. The palette names also serve as their titles.
		boolean isLight = AppbaseUtils.isLightTheme(ActivityHost.getActivity(), baseSettings.themeName);
		colorTitle.setText(isLight ? R.string.light_theme : R.string.dark_theme);
		char type = isLight ? 'l' : 'd';
		final String[] colorNames = AppbaseUtils.getThemeNames(ActivityHost.getActivity(), type);

		AppbaseUtils.setupDropDown(
				(LinearLayout) findViewById(R.id.appbase_dd_theme),
				ActivityHost.getString(R.string.theme),
				colorNames, colorNames,
				new ThemeChoice(this, isLight)
		);

		final String[] names = AppState.languageCodes;
		String[] titles = new String[names.length];
		// Each code other than the default becomes "code - native name", so de gives "de -
		// Deutsch". A code with no case gives just "xx - ".
		for (int i=0; i<titles.length; i++) {
			if (names[i].equals("appLanguageCodeDefault")) {
				titles[i] = ActivityHost.getString(R.string.lang_default);
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append(names[i]);
				sb.append(" - ");
				switch (names[i]) {
					case "bg":
						sb.append("Български");
						break;
					case "de":
						sb.append("Deutsch");
						break;
					case "en":
						sb.append("English");
						break;
					case "es":
						sb.append("Español");
						break;
					case "fr":
						sb.append("Français");
						break;
					case "it":
						sb.append("Italiano");
						break;
					case "pl":
						sb.append("Polski");
						break;
					case "pt":
						sb.append("Português");
						break;
					case "ro":
						sb.append("Română");
						break;
					case "ru":
						sb.append("Русский");
						break;
					case "tr":
						sb.append("Türkçe");
						break;
					case "uk":
						sb.append("Українська");
						break;
				}
				titles[i] = sb.toString();
			}
		}

		AppbaseUtils.setupDropDown(
				(LinearLayout) findViewById(R.id.appbase_dd_app_language),
				ActivityHost.getString(R.string.app_language),
				names, titles,
				new DropDownCallback(this, DropDownCallback.APP_LANGUAGE)
		);

		if (AppState.languageCodes.length == 0) {
			findViewById(R.id.appbase_tv_app_language).setVisibility(View.GONE);
			findViewById(R.id.appbase_dd_app_language).setVisibility(View.GONE);
		}

		// The three drop-down text fields take the theme's foreground color, so their text follows
		// the current light or dark theme.
		int textColor = AppbaseUtils.getThemeValue(ActivityHost.getActivity(), android.R.attr.colorForeground);
		((EditText) findViewById(R.id.appbase_dd_theme_mode).findViewById(R.id.appbase_et_drop_down)).setTextColor(textColor);
		((EditText) findViewById(R.id.appbase_dd_theme).findViewById(R.id.appbase_et_drop_down)).setTextColor(textColor);
		((EditText) findViewById(R.id.appbase_dd_app_language).findViewById(R.id.appbase_et_drop_down)).setTextColor(textColor);
		
		settings = (Settings) SettingsBase.get();
		// The app-specific layout is inflated detached and then added to the base container. Its
		// coloring is posted, so it runs after this method returns.
		View additionalSettingsView = View.inflate(ActivityHost.getActivity(), R.layout.layout_cv_settings, null);
		LinearLayout additionalSettingsLayout = (LinearLayout) findViewById(R.id.appbase_ll_additional_settings);
		additionalSettingsLayout.addView(additionalSettingsView);
		ActivityHost.post(new SettingsTask(this, SettingsTask.COLOR_ADDITIONAL_SETTINGS));

		findViewById(R.id.btn_settings_udp).setOnClickListener(new SettingsClickHandler(this, SettingsClickHandler.UDP_SETTINGS));
		findViewById(R.id.btn_settings_display).setOnClickListener(new SettingsClickHandler(this, SettingsClickHandler.DISPLAY_SETTINGS));

	}

}
