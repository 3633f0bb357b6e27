/*
 * Drives one banner host. onAttached starts a load once, onResize turns measure specs into an
 * exact banner size, updateBannerView fills the host frame with content of that size, and
 * reportSample records a one-time sample event. isLoading marks that a load has begun and is never
 * reset here, so later attach or visible calls only report the sample. In edit mode the load
 * callback gets TRUE immediately and size changes rebuild the view at once; otherwise onResize
 * posts measureRunnable. onResume and onPause forward to the current content's web view.
 */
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

public final class BannerView implements BannerLifecycle {
    public final BannerHost host;
    public final AdConfig listener;
    /**
     * Posted by onResize outside edit mode.
     */
    public final androidx.activity.RefreshRunnable measureRunnable = new androidx.activity.RefreshRunnable(7, this);
    public final TaskRunner loadCallback = new TaskRunner(1, this);
    /**
     * Updated by onResize in edit mode, and used by updateBannerView for both createFragment and
     * the layout params.
     */
    public int width;
    public int height;
    public AdSizing currentBanner;
    /**
     * Set once reportSample has recorded its event; it marks the sample as sent and does not
     * follow host visibility.
     */
    public boolean isVisible;
    /**
     * Null when there is no banner or createFragment returned null, which makes onResume, onPause
     * and reportSample do nothing.
     */
    public androidx.fragment.app.BannerContent bannerHolder;
    public boolean isLoading;
    public boolean isAttached;

    /**
     * In edit mode, copies the screen density into the shared DisplayDensity.density; a null
     * Resources leaves it unchanged.
     */
    public BannerView(BannerHost host, AdConfig listener) {
        this.host = host;
        this.listener = listener;
        if (host.isEditMode()) {
            android.content.res.Resources resources = host.getContext().getResources();
            if (resources != null) {
                com.google.android.gms.internal.play_billing.DisplayDensity.density = resources.getDisplayMetrics().density;
            }
        }
    }

    @Override
    public void onResume() {
        androidx.fragment.app.BannerContent holder = this.bannerHolder;
        if (holder != null) {
            holder.resumeWebView();
        }
    }

    @Override
    public void onAttached() {
        // Returns at once while isAttached is set; the isLoading branch below clears it again
        // before returning.
        if (this.isAttached) {
            return;
        }
        this.isAttached = true;
        // A load already began, so only the sample report and a state dispatch run, telling the
        // listener whether a banner is present.
        if (this.isLoading) {
            reportSample();
            this.listener.dispatchState(this.currentBanner != null);
            this.isAttached = false;
            return;
        }
        this.isLoading = true;
        TaskRunner callback = new TaskRunner(0, this);
        if (!this.host.isEditMode()) {
            // getClass() is called only to throw NullPointerException if listener is null.
            this.listener.getClass();
            // Outside edit mode, while AppInitializer is inactive, the remote bannerSetting
            // decides. A value of -1 hands the callback FALSE without loading; any other value
            // runs BannerLoadTask with the same callback and no arguments.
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
        // Reached in edit mode or with an active AppInitializer; the callback gets TRUE without
        // any load task.
        callback.onResult(Boolean.TRUE);
    }

    @Override
    public void onPause() {
        androidx.fragment.app.BannerContent holder = this.bannerHolder;
        if (holder != null) {
            holder.pauseWebView();
        }
    }

    /**
     * Runs onAttached only for a visible host or in edit mode, and only if loading has not
     * begun.
     */
    @Override
    public void onVisible() {
        if (this.isLoading) {
            reportSample();
        } else {
            BannerHost host = this.host;
            if (host.isVisible() || host.isEditMode()) {
                onAttached();
            }
        }
    }

    @Override
    public void onResize(int widthSpec, int heightSpec) {
        this.listener.getClass();
        BannerHost host = this.host;


        Context context = host.getContext();
        LayoutType layout = this.listener.layout;
        // RESPONSIVE resolves to LARGE on tablets and to STANDARD otherwise; other layouts are
        // used as they are.
        LayoutType actual = layout == LayoutType.RESPONSIVE ? (ScreenUtils.isTablet(context) ? LayoutType.LARGE : LayoutType.STANDARD) : layout;

        int bestWidth;
        // Preferred width by ordinal: 0 gives 320 dp, 1 gives 480 dp, and 3 gives ten times 480
        // dp. Any other ordinal warns and falls through to the 320 dp case.
        switch (actual.ordinal()) {
            default:
                AppBrainUtils.checkOrWarn("Non resolved banner size: ".concat(String.valueOf(layout)), false);
            case 0:
                bestWidth = com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(320.0F);
                break;
            case 1:
                bestWidth = com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(480.0F);
                break;
            case 3:
                bestWidth = com.google.android.gms.internal.play_billing.DisplayDensity.dpToPx(480.0F) * 10;
                break;
        }

        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int finalWidth;
        // EXACTLY uses the given size, AT_MOST caps the preferred size, and any other mode uses
        // the preferred size.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            finalWidth = widthSize;
        } else {
            if (widthMode == View.MeasureSpec.AT_MOST) {
                // For example, AT_MOST 400 px against a preferred 640 px gives 400, and AT_MOST
                // 400 px against a preferred 300 px gives 300.
                finalWidth = Math.min(widthSize, bestWidth);
            } else {
                finalWidth = bestWidth;
            }
        }

        LayoutType displayMode = this.listener.displayMode;
        actual = displayMode == LayoutType.RESPONSIVE ? (ScreenUtils.isTablet(context) ? LayoutType.LARGE : LayoutType.STANDARD) : displayMode;

        int bestHeight;
        int heightMode;
        // Height follows the same pattern using displayMode: 50 dp, 90 dp, or ten times 90 dp.
        // Unmatched ordinals warn and fall through to 50 dp.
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

        heightMode = View.MeasureSpec.getMode(heightSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int finalHeight;
        // Same mode rule as for width.
        if (heightMode == View.MeasureSpec.EXACTLY) {
            finalHeight = heightSize;
        } else {
            if (heightMode == View.MeasureSpec.AT_MOST) {
                finalHeight = Math.min(heightSize, bestHeight);
            } else {
                finalHeight = bestHeight;
            }
        }

        // Both results are forced to EXACTLY so that the frame measures to the chosen size and not
        // to the incoming specs.
        int exactWidthSpec = View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.EXACTLY);
        int exactHeightSpec = View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.EXACTLY);
        BannerFrame.measure(host.frame, exactWidthSpec, exactHeightSpec);

        // Edit mode rebuilds at once, and only when the measured size changed, so repeated
        // identical measures keep the existing content.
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
            // Removing first keeps at most one measureRunnable pending, however often onResize
            // runs.
            view.removeCallbacks(this.measureRunnable);
            view.post(this.measureRunnable);
        }
    }

    public void updateBannerView() {
        AdSizing banner = this.currentBanner;
        // A null banner or a null createFragment result leaves bannerHolder null and empties the
        // frame.
        androidx.fragment.app.BannerContent holder = banner == null ? null : banner.createFragment(this.width, this.height);
        this.bannerHolder = holder;
        BannerHost host = this.host;
        if (holder == null) {
            host.frame.removeAllViews();
            return;
        }
        this.listener.getClass();
        View adView = (View) this.bannerHolder.view;
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(this.width, this.height);
        ViewGroup view = host.frame;
        // Old children are always removed; the new view is added only if the holder has one, sized
        // width by height.
        view.removeAllViews();
        if (adView != null) {
            view.addView(adView, params);
        }
    }

    public void reportSample() {
        boolean sampled = this.isVisible;
        AdSizing banner = this.currentBanner;
        // Records at most once per BannerView. It is skipped if already sampled, if there is no
        // banner or content, if the host is not visible, or in edit mode.
        if (sampled || banner == null || this.bannerHolder == null || !this.host.isVisible() || this.host.isEditMode()) {
            return;
        }
        this.isVisible = true;
        String tracking = (String) this.bannerHolder.data;
        InterstitialController.primary.recordEvent(tracking, "bcsample");
    }
}
