/*
 * Base for content shown inside a ScreenHost: subclasses build the view and tracking name and
 * receive the show, hide, restore and back hooks. The host supplies the activity, the running
 * state and the "aid" argument. A light-themed context is prepared once at construction for
 * subclasses to build views with. wrapWithBorder frames a content view for dialog display, and
 * reportDismissed sends a single DISMISSED result for the host's aid.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.play_billing.DisplayDensity;

import java.util.List;

import app.api.BorderSize;
import imagecache.DeviceInfoBase;
import imagecache.PlatformCompat;
import imagecache.ScreenUtils;

public abstract class DialogContent {
    public boolean dismissReported;
    public final ScreenHost host;
    public final ContextThemeWrapper themedContext;

    public DialogContent(ScreenHost screenHost) {
        this.host = screenHost;
        Activity activity = screenHost.getActivity();
        // Reading the field initializes ScreenHelper.
        List layouts = ScreenHelper.layouts;
        this.themedContext = new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light);
        // getTrackingName runs from the base constructor, before any subclass field initializers,
        // so overrides must not depend on subclass fields.
        getTrackingName();
    }

    public static RelativeLayout wrapWithBorder(View view) {
        view.setMinimumWidth(DisplayDensity.dpToPx(288.0f));
        view.getContext();
        BorderSize borderSize = (BorderSize) AdSettings.getInstance().borderSize;
        FrameLayout borderFrame = null;
        // A configured border wraps the view in a FrameLayout whose margins equal the stroke
        // width, which keeps the stroke outside the content. The corner radius is a quarter of
        // that width, so 8px gives 2px.
        if (borderSize == null || borderSize == BorderSize.NONE) {
        } else {
            view.getContext();
            int borderColor = AdSettings.getInstance().borderColor;
            int borderWidth = DisplayDensity.dpToPx(borderSize.widthDp);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            layoutParams.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(borderWidth, borderColor);
            gradientDrawable.setCornerRadius(borderWidth / 4.0f);
            FrameLayout frameLayout = new FrameLayout(view.getContext());
            ((DeviceInfoBase) PlatformCompat.get()).getClass();
            frameLayout.setBackground(gradientDrawable);
            frameLayout.addView(view, layoutParams);
            borderFrame = frameLayout;
        }
        if (borderFrame != null) {
            view = borderFrame;
        } else {
            // Without a border, the view's own background gets 2dp rounded corners. A
            // LayerDrawable contributes its first layer, and a plain ColorDrawable, which cannot
            // round corners, is replaced on the view by a GradientDrawable of the same color.
            Drawable background = view.getBackground();
            if (background instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) background;
                if (layerDrawable.getNumberOfLayers() > 0) {
                    background = layerDrawable.getDrawable(0);
                }
            }
            if (background instanceof ColorDrawable) {
                GradientDrawable gradientDrawable2 = new GradientDrawable();
                gradientDrawable2.setColor(((ColorDrawable) background).getColor());
                ((DeviceInfoBase) PlatformCompat.get()).getClass();
                view.setBackground(gradientDrawable2);
                background = gradientDrawable2;
            }
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setCornerRadius(DisplayDensity.dpToPx(2.0f));
            }
        }
        // Padding is 32 on tablets, 16 when smallestScreenWidthDp is at least 360, and 8
        // otherwise, each passed through DisplayDensity.dpToPx.
        int padding = DisplayDensity.dpToPx(ScreenUtils.isTablet(view.getContext()) ? 32.0f : view.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 360 ? 16.0f : 8.0f);
        RelativeLayout wrapper = ScreenHelper.wrapWithOverlay(view, null);
        wrapper.setPadding(padding, padding, padding, padding);
        return wrapper;
    }

    public static void reportDismissed(DialogContent dialogContent) {
        // dismissReported limits the report to once per instance, and nothing is sent while the
        // host is not running; the flag is set before delivery.
        if (dialogContent.dismissReported || !dialogContent.isHostActive()) {
            return;
        }
        dialogContent.dismissReported = true;
        RequestIdRegistry.deliverResult(getAid(dialogContent.host), AdLifecycleState.DISMISSED);
    }

    public static int getAid(ScreenHost screenHost) {
        // Falls back to -1 when the host's arguments carry no "aid" entry.
        return screenHost.getArguments().getInt("aid", -1);
    }

    public abstract View createView(Bundle args, Bundle savedInstanceState);

    public View getFooterView() {
        return null;
    }

    public abstract String getTrackingName();

    public void onRestoreState(Bundle bundle) {
    }

    public boolean consumeBack() {
        return false;
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onDestroy() {
    }

    public boolean isFullscreen() {
        return this instanceof FullscreenContent;
    }

    public final Activity getActivity() {
        return this.host.getActivity();
    }

    public void dismiss() {
        // The host is closed only when isRunning() returns false; close() in this class routes
        // through here.
        ScreenHost screenHost = this.host;
        if (!screenHost.isRunning()) {
            screenHost.close();
        }
    }

    public void close() {
        dismiss();
    }

    public final boolean isHostActive() {
        return this.host.isRunning();
    }
}
