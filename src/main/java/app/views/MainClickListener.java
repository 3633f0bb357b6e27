package app.views;

import android.os.Handler;
import android.view.View;

import com.callelin.udpdisplay.cv.CvMain;

/**
 * Clicks on the main screen; the tag picks the action. 2: a tap on the image in fullscreen brings
 * the title bar and the system bars back for a while.
 */
public final class MainClickListener implements View.OnClickListener {

	public static final int SHOW_TITLE = 2;

	/** How long the title bar stays after a tap. */
	public static final long TITLE_MILLIS = 3000;

	final MainCvBase main;
	final int tag;

	public MainClickListener(MainCvBase main, int tag) {
		this.main = main;
		this.tag = tag;
	}

	@Override
	public void onClick(View v) {
		switch (tag) {
			case SHOW_TITLE: {
				CvMain cvMain = (CvMain) main;
				cvMain.titleParent.setVisibility(View.VISIBLE);
				ActivityHost.setFullscreen(false);
				synchronized (cvMain.uiHandler) {
					Handler handler = cvMain.uiHandler.handler;
					handler.removeCallbacks(cvMain.uiHandler.runnable);
					handler.postDelayed(cvMain.uiHandler.runnable, TITLE_MILLIS);
				}
				break;
			}
		}
	}

}
