package app.ui;

import android.os.SystemClock;

/**
 * Class to maintain expiring time in the configurations 
 */
public final class ExpiringConfig {

	public final SettingsResult config;

	public final long expiresAt;

	public ExpiringConfig(SettingsResult config) {
		this.config = config;

		// A null config expires after 2 minutes and any other after 7. Using elapsedRealtime keeps
		// wall-clock changes from moving the expiry.
		long expirationTime = config == null ? 2 * 60 * 1000 /* 2 minutes */ : 7 * 60 * 1000; /* 7 minutes */
		expiresAt = SystemClock.elapsedRealtime() + expirationTime;
	}

}
