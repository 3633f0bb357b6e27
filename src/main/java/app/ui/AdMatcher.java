/*
 * Single test deciding whether a match request applies to this matcher.
 */
package app.ui;

import app.manifest.MatchRequest;

public interface AdMatcher {
	
	public boolean matches(MatchRequest matchRequest);
}
