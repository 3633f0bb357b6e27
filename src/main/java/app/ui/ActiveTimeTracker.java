package app.ui;

import java.util.HashSet;
import java.util.Set;

/**
 * Time the app spends with a resumed activity: the current session's start (wall clock) and its
 * active duration; lastUpdateTime and lastSavedTime are elapsed-realtime marks (-1 = unset).
 */
public final class ActiveTimeTracker {
    public final Set pendingKeys = new HashSet();
    public long sessionStartTime;
    public long sessionDuration;
    public long lastSavedTime = -1;
    public long lastUpdateTime = -1;

    public final boolean hasPending() {
        return !pendingKeys.isEmpty();
    }

    public final void updateActiveTime(long elapsedNow) {
        if (lastUpdateTime != -1) {
            sessionDuration += elapsedNow - lastUpdateTime;
        }
        lastUpdateTime = elapsedNow;
    }
}
