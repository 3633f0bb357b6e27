/*
 * Runs one of two jobs, picked by kind: a banner size check or an advertising id fetch. The target
 * is cast to the type that job needs, so kind and target must match or run() throws
 * ClassCastException.
 */
package androidx.activity;

import java.util.concurrent.CountDownLatch;

import app.ui.BannerView;
import app.ui.PlayServicesAdIdClient;

/**
 * Runnable chosen by kind. 7: a banner re-measured after layout rebuilds its view when its frame
 * size changed. 14: fetches the advertising id info, then releases the waiters.
 */
public final class RefreshRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public RefreshRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 7: {
                BannerView banner = (BannerView) this.target;
                int width = banner.host.frame.getMeasuredWidth();
                int height = banner.host.frame.getMeasuredHeight();
                // The view is rebuilt only when the size changes, so repeated layout passes at the
                // same frame size do not recreate the banner.
                if (banner.width != width || banner.height != height) {
                    banner.width = width;
                    banner.height = height;
                    banner.updateBannerView();
                }
                return;
            }
            // Every kind other than 7 lands here, not only 14.
            default: {
                PlayServicesAdIdClient client = (PlayServicesAdIdClient) this.target;
                try {
                    client.cachedInfo = client.fetchAdvertisingInfo();
                } catch (Throwable e) {
                    // Any failure leaves cachedInfo null instead of a stale value, and the
                    // countDown below still runs, so waiters are released either way.
                    client.cachedInfo = null;
                }
                ((CountDownLatch) client.readySignal).countDown();
            }
        }
    }
}
