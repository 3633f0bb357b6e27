package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import app.dispatch.TaskDispatcher;
import imagecache.MainThread;

/**
 * Static helpers of the AppBrain screens: opening the offerwall and layering views.
 */
public abstract class ScreenHelper {
    public static final List layouts = new ArrayList();

    /**
     * Opens the offerwall screen for the state over the activity (dialog first, activity as
     * fallback). No listener is registered, so the aid is -1.
     */
    public static void show(Context context, ShowState state) {
        Bundle bundle = new Bundle();
        bundle.putString("screen", "offerwall");
        bundle.putSerializable("intlop", state.options);
        bundle.putInt("src", state.source.value);
        if (state.requestCode != -1) {
            bundle.putInt("bt", state.requestCode);
        }
        bundle.putBoolean("bo", state.consumed);
        bundle.putInt("aid", -1);
        MainThread.post(new TaskDispatcher(17, (Activity) context, bundle));
    }

    /** The content fills the layout; the overlay, when given, is centred on top. */
    public static RelativeLayout wrapWithOverlay(View content, View overlay) {
        RelativeLayout layout = new RelativeLayout(content.getContext());
        layout.addView(content, new RelativeLayout.LayoutParams(-1, -1));
        if (overlay != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(overlay, params);
        }
        return layout;
    }

    public static boolean isErrorHandled() {
        return false;
    }

    public static boolean isEnabled() {
        return false;
    }

    /** Null for a null or empty tag, which the callers then leave out. */
    public static String formatTag(String tag) {
        return TextUtils.isEmpty(tag) ? null : tag;
    }
}
