/*
 * Inflates the about layout into BaseScreen's content area and shows versionName once, at
 * construction. refreshUi only resets the title.
 */
package app.views;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelin.appbase.R;

import app.ui.base.BaseScreen;

/**
 * The about screen: app name, version text and the link rows.
 */
public class AboutBase extends BaseScreen {

	/**
	 * Must be set before an AboutBase is built, since only the constructor reads it.
	 */
	public static String versionName;

	public AboutBase() {
		super();
		LinearLayout content = (LinearLayout) findViewById(R.id.appbase_ll_content);
		ActivityHost.inflater.inflate(R.layout.appbase_cv_about, content);
		((TextView) findViewById(R.id.appbase_tv_version)).setText(versionName);
	}

	@Override
	public void refreshUi() {
		super.refreshUi();
		setTitle(R.string.title_about);
	}

}
