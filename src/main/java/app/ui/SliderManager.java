package app.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.internal.play_billing.DisplayDensity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.manifest.AppAlert;
import app.util.AppBrainUtils;

/**
 * The bottom slider bars of app alerts: their background, and closing them all when the alert is
 * discarded. animate is set while a bar slides in.
 */
public abstract class SliderManager {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static ArrayList sliders;
    public static boolean animate;

    public static Drawable createBackground(int fillColor, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(DisplayDensity.dpToPx(1.0f), strokeColor);
        return drawable;
    }

    /** Removes every slider bar, then discards the alert. */
    public static void markSeen(AppAlert alert, boolean clicked) {
        if (sliders != null) {
            for (Object reference : sliders) {
                View bar = (View) ((WeakReference) reference).get();
                if (bar != null && bar.getParent() instanceof ViewGroup) {
                    ((ViewGroup) bar.getParent()).removeView(bar);
                }
            }
            sliders = null;
        }
        AppBrainUtils.discardAppAlert(alert, clicked);
    }
}
