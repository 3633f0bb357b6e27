package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import api.BannerFrame;
import api.BannerHost;
import app.util.AppBrainUtils;
import imagecache.RemoteConfig;
import imagecache.ScreenUtils;
import n.LayoutType;

public final class BannerView implements StateListener2 {
    public final BannerHost host;
    public final AdConfig listener;
    public final androidx.activity.a_2 measureRunnable = new androidx.activity.a_2(7, this);
    public final TaskRunner loadCallback = new TaskRunner(1, this);
    public int width;
    public int height;
    public AdSizing currentBanner;
    public boolean isVisible;
    public androidx.fragment.app.h_2 bannerHolder;
    public boolean isLoading;
    public boolean isAttached;

    public BannerView(BannerHost host, AdConfig listener) {
        this.host = host;
        this.listener = listener;
        // In edit mode, display density is written to a shared static before any measuring.
        if (host.isEditMode()) {
            android.content.res.Resources resources = host.getContext().getResources();
            if (resources != null) {
                com.google.android.gms.internal.play_billing.DisplayDensity.density = resources.getDisplayMetrics().density;
            }
        }
    }

    @Override
    public void onShow() {
        androidx.fragment.app.h_2 holder = this.bannerHolder;
        if (holder != null) {
            holder.h();
        }
    }

    /**
     * isAttached guards against re-entry. Once loading has started, later calls only sample and
     * report whether a banner exists. An inactive status with bannerSetting -1 yields FALSE
     * without loading. Edit mode or an active status yields TRUE at once.
     */
    @Override
    public void onHide() {
        if (this.isAttached) {
            return;
        }
        this.isAttached = true;
        if (this.isLoading) {
            reportSample();
            this.listener.dispatchState(this.currentBanner != null);
            this.isAttached = false;
            return;
        }
        this.isLoading = true;
        TaskRunner callback = new TaskRunner(0, this);
        if (!this.host.isEditMode()) {
            this.listener.getClass();
            if (!AppInitializer.instance.isActive()) {
                if (((Integer) RemoteConfig.bannerSetting.getValue()).intValue() == -1) {
                    callback.onResult(Boolean.FALSE);
                    return;
                } else {
                    BannerLoadTask task = new BannerLoadTask(this, callback);
                    Void[] values = new Void[0];
                    task.execute(values);
                    return;
                }
            }
        }
        callback.onResult(Boolean.TRUE);
    }

    @Override
    public void onCancel() {
        androidx.fragment.app.h_2 holder = this.bannerHolder;
        if (holder != null) {
            holder.e();
        }
    }

    /**
     * Starts the onHide path only for a visible host or in edit mode, and only if loading has not
     * begun.
     */
    @Override
    public void onDismiss() {
        if (this.isLoading) {
            reportSample();
        } else {
            BannerHost host = this.host;
            if (host.isVisible() || host.isEditMode()) {
                onHide();
            }
        }
    }

    @Override
    public void onResize(int widthSpec, int heightSpec) {
        this.listener.getClass();
        BannerHost host = this.host;


        Context context = host.getContext();
        LayoutType layout = this.listener.layout;
        // RESPONSIVE picks LARGE or STANDARD by screen size. The same rule applies to height
        // below.
        LayoutType actual = layout == LayoutType.RESPONSIVE ? (ScreenUtils.isTablet(context) ? LayoutType.LARGE : LayoutType.STANDARD) : layout;

        int bestWidth;
        switch (actual.ordinal()) {
            // After warning, the default case falls through to case 0.
            default:
                AppBrainUtils.checkOrWarn("Non resolved banner size: ".concat(String.valueOf(layout)), false);
            case 0:
                // Ordinal 0 is based on 320x50, ordinal 1 on 480x90, and ordinal 3 on ten times
                // 480x90.
                bestWidth = com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(320.0F);
                break;
            case 1:
                bestWidth = com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(480.0F);
                break;
            case 3:
                bestWidth = com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(480.0F) * 10;
                break;
        }

        int maxWidth = View.MeasureSpec.getMode(widthSpec);
        int specWidth = View.MeasureSpec.getSize(widthSpec);
        int finalWidth;
        // 1073741824 is EXACTLY, so the given size is used. Integer.MIN_VALUE is AT_MOST, which
        // caps the preferred size. Any other mode uses the preferred size.
        if (maxWidth == 1073741824) {
            finalWidth = specWidth;
        } else {
            if (maxWidth == Integer.MIN_VALUE) {
                finalWidth = Math.min(specWidth, bestWidth);
            } else {
                finalWidth = bestWidth;
            }
        }

        Context context2 = host.getContext();
        LayoutType displayMode = this.listener.displayMode;
        actual = displayMode == LayoutType.RESPONSIVE ? (ScreenUtils.isTablet(context2) ? LayoutType.LARGE : LayoutType.STANDARD) : displayMode;

        int bestHeight;
        int heightSpecInt;
        switch (actual.ordinal()) {
            default:
                String checkMsg = "Non resolved banner size: ".concat(String.valueOf(displayMode));
                AppBrainUtils.checkOrWarn(checkMsg, false);
            case 0:
                bestHeight = com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(50.0F);
                break;
            case 1:
                bestHeight = com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(90.0F);
                break;
            case 3:
                bestHeight = com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(90.0F) * 10;
                break;
        }

        heightSpecInt = View.MeasureSpec.getMode(heightSpec);
        int specSize = View.MeasureSpec.getSize(heightSpec);
        int finalHeight;
        if (heightSpecInt == 1073741824) {
            finalHeight = specSize;
        } else {
            if (heightSpecInt == Integer.MIN_VALUE) {
                finalHeight = Math.min(specSize, bestHeight);
            } else {
                finalHeight = bestHeight;
            }
        }

        // The frame is measured with exact specs built from the resolved sizes.
        int width0 = View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.EXACTLY);
        int height0 = View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.EXACTLY);
        BannerFrame.measure(host.frame, width0, height0);

        // In edit mode, the banner view is rebuilt synchronously, and only when the size changed.
        // Otherwise measureRunnable is removed and re-posted, so at most one is pending.
        if (host.isEditMode()) {
            int w = host.frame.getMeasuredWidth();
            int h = host.frame.getMeasuredHeight();
            if (this.width != w || this.height != h) {
                this.width = w;
                this.height = h;
                this.updateBannerView();
            }
        } else {
            BannerFrame view = host.frame;
            view.removeCallbacks(this.measureRunnable);
            view.post(this.measureRunnable);
        }
    }

    /**
     * With no banner or no holder, the frame is emptied and bannerHolder stays null.
     */
    public void updateBannerView() {
        AdSizing currentBanner1 = this.currentBanner;
        androidx.fragment.app.h_2 bannerHolder1 = currentBanner1 == null ? null : currentBanner1.createFragment(this.width, this.height);
        this.bannerHolder = bannerHolder1;
        BannerHost host = this.host;
        if (bannerHolder1 == null) {
            host.frame.removeAllViews();
            return;
        }
        this.listener.getClass();
        View adView = (View) this.bannerHolder.c;
        android.widget.FrameLayout.LayoutParams lp1 = new android.widget.FrameLayout.LayoutParams(this.width, this.height);
        ViewGroup view = host.frame;
        view.removeAllViews();
        if (adView != null) {
            view.addView(adView, lp1);
        }
    }

    /**
     * Records "bcsample" at most once while isVisible stays true. It needs a banner, a holder and
     * a visible host, and never runs in edit mode.
     */
    public void reportSample() {
        boolean sampled = this.isVisible;
        AdSizing banner = this.currentBanner;
        if (sampled || banner == null || this.bannerHolder == null || !this.host.isVisible() || this.host.isEditMode()) {
            return;
        }
        this.isVisible = true;
        String tracking = (String) this.bannerHolder.d;
        ImageDownloader.primary.recordEvent(tracking, "bcsample");
    }
}
