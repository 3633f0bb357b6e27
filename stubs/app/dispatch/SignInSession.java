// Stand-in for play-services-base's per-client sign-in session (outside code): the client waiting
// for an account, and what the sign-in gave it.
package app.dispatch;

import java.util.Set;

import api.ApiManager;
import api.ClientEntry;
import api.ClientKey;
import status.StatusResult;

public final class SignInSession {
    public final ApiManager manager;
    public final ClientKey key;
    public final Object callback;
    public boolean connected;
    public Object account;
    public Set scopes;

    public SignInSession(ApiManager manager, ClientKey key, Object callback) {
        this.manager = manager;
        this.key = key;
        this.callback = callback;
    }

    public void onFailed(StatusResult status) {
        ClientEntry entry = (ClientEntry) manager.entries.get(key);
        if (entry != null) {
            entry.onConnectionFailed(status, null);
        }
    }
}
