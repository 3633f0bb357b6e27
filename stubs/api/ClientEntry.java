// Stand-in for play-services-base's per-client connection entry (outside code); a sign-in service
// is not rebuilt, so a failure is only logged.
package api;

import android.util.Log;

import status.StatusResult;

public class ClientEntry {

    public void onConnectionFailed(StatusResult status, Exception error) {
        Log.w("GoogleApiManager", "connection failed: " + status);
    }
}
