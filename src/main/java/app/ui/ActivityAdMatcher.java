/*
 * Decides whether a match request targets a given activity name and flag. matches takes the
 * request's ActivityMatch only when kind is 7, otherwise the default instance, and requires equal
 * exact flags before comparing names. Instances built from an Activity use mode 0 and its class
 * name; the string constructor uses mode 1, which is the only mode that changes toString.
 */
package app.ui;

import android.app.Activity;

import app.manifest.ActivityMatch;
import app.manifest.MatchRequest;

/**
 * Internal class for matching activities.
 */
public final class ActivityAdMatcher implements AdMatcher {

	public int mode;
		
	public final String activityName;
	
	public final boolean exact;
	
	public ActivityAdMatcher(Activity activity, boolean onCreateFrsme) {
		mode = 0;
		activityName = activity.getClass().getName();
		exact = onCreateFrsme;
	}

	public ActivityAdMatcher(Activity activity, boolean onCreateFrsme, int variant) {
		this(activity, onCreateFrsme);
	}

	public ActivityAdMatcher(String activityName, boolean exact) {
		mode = 1;
		this.activityName = activityName;
		this.exact = exact;
	}

	@Override
	public final boolean matches(MatchRequest matchRequest) {
		// kind 7 carries an activity match
		ActivityMatch activityMatch = matchRequest.kind == 7 ? (ActivityMatch) matchRequest.payload : ActivityMatch.defaultInstance;
		if (this.exact != activityMatch.exact) { return false; }
		String activityName = activityMatch.activityName;
		// String.matches reads the request's name as a regular expression that must cover this
		// whole name.
		return this.activityName.matches(activityName);
	}
	
	@Override public final String toString() {
		switch (mode) {
		case 1:
			return activityName + " " + exact;
		default:
			return super.toString();
		}
	}
}
