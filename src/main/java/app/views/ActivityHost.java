package app.views;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import app.activity.BaseActivity;

/**
 * Holds the current activity and its inflater (set by BaseActivity.onCreate) for code that has
 * neither at hand. Only statics.
 */
public final class ActivityHost {

	public static BaseActivity activity;
	public static LayoutInflater inflater;

	public static BaseActivity getActivity() {
		return activity;
	}

	public static String getString(int resId) {
		return activity.getString(resId);
	}

	/** Posts to the main thread, also from the main thread itself. */
	public static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	public static void runOnUiThread(Runnable runnable) {
		activity.runOnUiThread(runnable);
	}

	/** Hides (true) or shows (false) the status and navigation bars. */
	public static void setFullscreen(boolean fullscreen) {
		View decorView = activity.getWindow().getDecorView();
		// Other flags (the light status bar of the theme) stay as they are.
		int barFlags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		if (fullscreen) {
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | barFlags);
		} else {
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~barFlags);
		}
	}

}
