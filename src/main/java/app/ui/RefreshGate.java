/*
 * Ad matcher that accepts a request once the stored last-sent time reaches the request's refresh
 * interval, with the interval floored at 5000.
 */
package app.ui;

import androidx.fragment.app.BannerContent;
import app.manifest.MatchRequest;
import app.manifest.RefreshCondition;
import event.Reason;

public final class RefreshGate implements AdMatcher {
    public static RefreshGate instance;
    public long lastSentTime;
    public Object owner;

    /**
     * Only mode 2 sets the owner, to REASON_UNKNOWN; any other mode leaves it null.
     */
    public RefreshGate(int mode) {
        if (mode != 2) {
            this.lastSentTime = 0;
            return;
        }
        this.lastSentTime = 0;
        this.owner = Reason.REASON_UNKNOWN;
    }

    public RefreshGate(BannerContent fragment, long lastSent) {
        this.owner = fragment;
        this.lastSentTime = lastSent;
    }

    /**
     * Only kind 2 reads the payload; other kinds use the default condition's interval. Example: an
     * interval of 3000 becomes a threshold of 5000, so a lastSentTime of 4000 does not match.
     */
    @Override
    public final boolean matches(MatchRequest choice) {
        // The configured interval is never taken below 5000
        return this.lastSentTime >= Math.max((choice.kind == 2 ? (RefreshCondition) choice.payload : RefreshCondition.DEFAULT_INSTANCE).intervalMillis, 5000L);
    }
}
