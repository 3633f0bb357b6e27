package app.menu;

import com.callelin.appbase.R;

/**
 * An entry of a screen's menu: the kind picks its title, the action runs when it is picked.
 */
public class MenuOption {

	/** Titles by kind: 0 about, 1 fullscreen, 2 ad, 3 exit fullscreen, 4 premium version, 5 settings. */
	private static final int[] TITLES = {R.string.menu_about, R.string.menu_fullscreen, R.string.menu_ad,
			R.string.menu_exit_fullscreen, R.string.menu_premium_version, R.string.menu_settings};

	public final int kind;
	public final Runnable action;

	public MenuOption(int kind, Runnable action) {
		this.kind = kind;
		this.action = action;
	}

	public int getTitle() {
		return TITLES[kind];
	}

}
