/*
 * Holds one BannerFrame inside an outer FrameLayout and sends window attach, visibility and
 * measure events to a BannerView. That BannerView is created on first use from a new AdConfig over
 * config.
 */
package api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.AdConfig;
import app.ui.BannerView;
import app.ui.ConfigBuilder;

/**
 * The banner view an app places in its layout. Its options are set on config before it is
 * attached; attach, visibility and measuring go to its BannerView.
 */
public class BannerHost extends FrameLayout {
    public final BannerFrame frame;
    public final ConfigBuilder config = new ConfigBuilder();
    public BannerView controller;

    public BannerHost(Context context) {
        super(context);
        this.frame = new BannerFrame(context);
        addView(this.frame);
    }

    public BannerView controller() {
        // Because of the null check, every event shares one BannerView, and whichever event comes
        // first creates it.
        if (this.controller == null) {
            this.controller = new BannerView(this, new AdConfig(this.config));
        }
        return this.controller;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        controller().onAttached();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Becoming visible resumes and then reports visibility, in that order; INVISIBLE or GONE
        // only pauses.
        if (visibility == View.VISIBLE) {
            controller().onResume();
            controller().onVisible();
        } else {
            controller().onPause();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The host takes its own size from the frame's measured size right after this call, not
        // from the specs, so onResize must measure the frame.
        controller().onResize(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(this.frame.getMeasuredWidth(), this.frame.getMeasuredHeight());
    }

    public boolean isEditMode() {
        return isInEditMode();
    }

    public boolean isVisible() {
        return isShown();
    }

    /** The context banners are built in. */
    public Context getBannerContext() {
        return getContext();
    }

    public boolean isLoaded() {
        // Always false, whatever the BannerView holds.
        return false;
    }
}
