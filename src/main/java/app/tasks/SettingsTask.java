package app.tasks;

import android.view.ViewGroup;

import com.callelin.appbase.R;

import app.ui.AppbaseUtils;
import app.views.ActivityHost;
import app.views.SettingsCvBase;

/**
 * Tasks of the settings screen; tag 1, run after a build: the app's additional settings get the
 * theme's text colour, like the drop-down lists above them.
 */
public final class SettingsTask implements Runnable {

	public static final int COLOR_ADDITIONAL_SETTINGS = 1;

	final SettingsCvBase screen;
	final int tag;

	public SettingsTask(SettingsCvBase screen, int tag) {
		this.screen = screen;
		this.tag = tag;
	}

	@Override
	public void run() {
		switch (tag) {
			case COLOR_ADDITIONAL_SETTINGS: {
				ViewGroup additionalSettings = (ViewGroup) screen.findViewById(R.id.appbase_ll_additional_settings);
				AppbaseUtils.setTextColorRecursive(additionalSettings,
						AppbaseUtils.getThemeValue(ActivityHost.getActivity(), android.R.attr.colorForeground));
				break;
			}
		}
	}

}
