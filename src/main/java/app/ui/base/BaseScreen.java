package app.ui.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelin.appbase.R;

import java.util.Vector;

import app.activity.BaseActivity;
import app.menu.MenuOption;
import app.settings.SettingsBase;
import app.ui.ActionRunner;
import app.ui.AppbaseUtils;
import app.views.ActivityHost;

/**
 * A screen: the title bar (icon, title, menu button) over the content area. refresh() shows it in
 * place of the current screen.
 */
public abstract class BaseScreen extends LinearLayout implements View.OnClickListener, DialogInterface.OnClickListener {

	public Vector<MenuOption> menuOptions = new Vector<MenuOption>();

	public BaseScreen() {
		super(ActivityHost.getActivity());
		setOrientation(VERTICAL);
		ActivityHost.inflater.inflate(R.layout.appbase_screen, this);
	}

	/**
	 * Shows this screen. The screen shown before is released first (CvMain closes its socket there,
	 * so the next one can bind the port); refreshing the shown screen only redraws it.
	 */
	public void refresh() {
		BaseActivity activity = ActivityHost.getActivity();
		if (activity.screen != this) {
			if (activity.screen != null) {
				activity.screen.release();
			}
			activity.screen = this;
			activity.setContentView(this);
		}
		setBackgroundColor(AppbaseUtils.getThemeValue(activity, android.R.attr.colorBackground));
		refreshUi();
	}

	/** Sets the texts again (after a language change). */
	public void refreshUi() {
	}

	/** Called when another screen replaces this one, or the activity ends. */
	public boolean release() {
		SettingsBase.get().save();
		return true;
	}

	/** Back: to the main screen. */
	public void onBack() {
		new ActionRunner(3).run();
	}

	public void setTitle(int resId) {
		((TextView) findViewById(R.id.appbase_tv_title)).setText(resId);
	}

	public void setTitleIcon(int resId) {
		((ImageView) findViewById(R.id.appbase_iv_title)).setImageResource(resId);
	}

	public void setMenuOptions(Vector<MenuOption> options) {
		menuOptions = options;
		View menuButton = findViewById(R.id.appbase_btn_menu);
		menuButton.setVisibility(VISIBLE);
		menuButton.setOnClickListener(this);
	}

	/** The menu button: lists the menu options. */
	@Override
	public void onClick(View v) {
		String[] titles = new String[menuOptions.size()];
		for (int i = 0; i < titles.length; i++) {
			titles[i] = ActivityHost.getString(menuOptions.get(i).getTitle());
		}
		new AlertDialog.Builder(ActivityHost.getActivity())
				.setAdapter(new ArrayAdapter<String>(ActivityHost.getActivity(), R.layout.appbase_menu_item, titles), this)
				.show();
	}

	/** A menu option was picked. */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		menuOptions.get(which).action.run();
	}

}
