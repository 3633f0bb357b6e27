package app.ui.base;

import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.ActionRunner;

/**
 * The parent part of a sub-screen's title: a click opens the settings screen (tag 1 from the
 * display settings, 2 from the UDP settings).
 */
public final class LinkSpan extends ClickableSpan {

	final BaseScreen screen;
	final int tag;

	public LinkSpan(BaseScreen screen, int tag) {
		this.screen = screen;
		this.tag = tag;
	}

	@Override
	public void onClick(View widget) {
		new ActionRunner(2).run();
	}

}
