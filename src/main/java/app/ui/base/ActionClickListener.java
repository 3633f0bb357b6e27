package app.ui.base;

import android.view.View;

import app.dispatch.ProductInfo;
import app.ui.AppbaseUtils;
import app.views.ActivityHost;

/**
 * Click actions; the tag picks which. 2: run the Runnable (a locked option). 3: buy the product
 * (the premium screen's buy button).
 */
public final class ActionClickListener implements View.OnClickListener {

	public static final int RUN = 2,
			BUY = 3;

	final int tag;
	final View view;
	final Object target;

	public ActionClickListener(int tag, View view, Object target) {
		this.tag = tag;
		this.view = view;
		this.target = target;
	}

	@Override
	public void onClick(View v) {
		switch (tag) {
			case RUN: {
				((Runnable) target).run();
				break;
			}
			case BUY: {
				AppbaseUtils.dialogHost.delegate.launchBillingFlow(ActivityHost.getActivity(), (ProductInfo) target);
				break;
			}
		}
	}

}
