/*
 * Runnable that updates an ActiveTimeTracker's set of pending activities: mode 0 adds the activity
 * and any other mode removes it. Both paths lock the tracker, so the set, session start, duration
 * and the two timestamps change together. The first add after an empty set may open a new session,
 * and the removal that empties the set records the elapsed active time.
 */
package app.ui;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Adds an activity to or removes it from the tracker's set of active activities.
 */
public final class ActivityTracker implements Runnable {

	public final int mode;

	public final ActiveTimeTracker tracker;

	public final Activity activity;

	public ActivityTracker(final ActiveTimeTracker tracker, final Activity activity, int mode) {
		this.mode = mode;
		this.tracker = tracker;
		this.activity = activity;
	}

	@Override
	public final void run() {
		switch (mode) {
		case 0:
		      boolean hadPending;
		      long actualTime;

		      synchronized (tracker) {
		   	   hadPending = tracker.hasPending();
								tracker.pendingKeys.add(activity);
								// Only the change from nothing pending to something pending
								// touches the session; later adds just join the set.
								if (!hadPending) {
									actualTime = SystemClock.elapsedRealtime();
									if (tracker.sessionStartTime != 0) {
										long lastSavedTime = tracker.lastSavedTime;
										// start a new session after 30 minutes in the background
										if (lastSavedTime != -1 && lastSavedTime < actualTime - 30 * 60 * 1000) {
											tracker.sessionStartTime = System.currentTimeMillis();
											tracker.sessionDuration = 0;
										}
									} else {
										tracker.sessionStartTime = System.currentTimeMillis();
										tracker.sessionDuration = 0;
									}

									// The 30 minute check skips a lastSavedTime of -1, and
									// removeActivity replaces it with the time the set became
									// empty.
									tracker.lastUpdateTime = actualTime;
									tracker.lastSavedTime = -1;

								}
						}
						
						return;
						
					default:
						removeActivity();
						return;
		}
		
	}
	
	private final void removeActivity() {
		synchronized (tracker) {
			boolean hadPending = tracker.hasPending();
			tracker.pendingKeys.remove(activity);
			// Acts only when this removal empties a set that was not empty; removing an absent
			// activity, or one of several, leaves the timers alone.
			if (hadPending && !tracker.hasPending()) {
				long updateTime = SystemClock.elapsedRealtime();
				tracker.updateActiveTime(updateTime);
				tracker.lastUpdateTime = -1;
				tracker.lastSavedTime = updateTime;
			}
		}
	}

}
