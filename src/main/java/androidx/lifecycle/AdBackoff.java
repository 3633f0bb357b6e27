package androidx.lifecycle;

import android.os.SystemClock;

import java.util.HashMap;

import app.api.AdId;

/**
 * Back-off per ad id: each blocked load doubles the wait (1 s, 2 s, 4 s ... up to 64 s) and a
 * successful load clears it. remainingMillis() gives the milliseconds still to wait, 0 when a load
 * may go.
 */
public final class AdBackoff {
    public final HashMap failures = new HashMap();
    public final HashMap readyAt = new HashMap();

    public AdBackoff(int kind) {
    }

    public synchronized long remainingMillis(AdId adId) {
        Long at = (Long) this.readyAt.get(adId);
        return at == null ? 0L : Math.max(0L, at - SystemClock.elapsedRealtime());
    }

    public synchronized void recordFailure(AdId adId) {
        Integer count = (Integer) this.failures.get(adId);
        int n = count == null ? 1 : count + 1;
        this.failures.put(adId, n);
        this.readyAt.put(adId, SystemClock.elapsedRealtime() + (1000L << Math.min(n - 1, 6)));
    }

    public synchronized void clear(AdId adId) {
        this.failures.remove(adId);
        this.readyAt.remove(adId);
    }
}
