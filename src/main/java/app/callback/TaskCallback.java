package app.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.callelin.udpdisplay.cv.CvMain;

import java.net.DatagramPacket;

import app.ui.base.BaseScreen;
import app.ui2.PremiumScreen;
import app.ui2.PremiumTask;
import app.views.ActivityHost;
import purchases.PurchaseHandler;

/**
 * Callbacks; the tag picks the action. 8: purchases were updated (the owned purchases are read
 * again before), so the task runs and a shown premium screen redraws once premium is owned. 9: a
 * UDP datagram arrived for the main screen; it holds one encoded image (JPEG, PNG ...), which is
 * shown.
 */
public final class TaskCallback implements PurchaseHandler {

	public static final int PURCHASES_UPDATED = 8,
			FRAME = 9;

	final int tag;
	final Object target;

	public TaskCallback(int tag, Object target) {
		this.tag = tag;
		this.target = target;
	}

	@Override
	public void run() {
		switch (tag) {
			case PURCHASES_UPDATED: {
				((Runnable) target).run();
				BaseScreen shown = ActivityHost.getActivity().screen;
				if (shown instanceof PremiumScreen) {
					new PremiumTask((PremiumScreen) shown, PremiumTask.REFRESH).run();
				}
				break;
			}
		}
	}

	/** Tag 9: decodes the datagram (on the receive thread) and shows the image on the UI thread. */
	public void onPacket(DatagramPacket packet) {
		final CvMain cvMain = (CvMain) target;
		final Bitmap bitmap = BitmapFactory.decodeByteArray(packet.getData(), packet.getOffset(), packet.getLength());
		// Anything that is not an image is skipped.
		if (bitmap == null) {
			return;
		}
		if (cvMain.noSignalWatchdog != null) {
			cvMain.noSignalWatchdog.onFrame();
		}
		ActivityHost.post(new Runnable() {
			@Override
			public void run() {
				cvMain.imageView.setImageBitmap(bitmap);
				cvMain.noSignalView.setVisibility(View.GONE);
				cvMain.connectionDetailsView.setVisibility(View.GONE);
			}
		});
	}

}
