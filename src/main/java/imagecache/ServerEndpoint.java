package imagecache;

import android.text.TextUtils;

import app.ui.ConfigStore;

/**
 * A server address: the first of the comma-separated bases, or the base that the remote setting
 * serverKey names, followed by the path, or the path that the setting pathKey names.
 */
public final class ServerEndpoint {
    public final String bases;
    public final int index;
    public String serverKey;
    public String path = "";
    public String pathKey;

    public ServerEndpoint(String bases, int index) {
        this.bases = bases;
        this.index = index;
    }

    public final ServerEndpoint copy() {
        ServerEndpoint copy = new ServerEndpoint(bases, index);
        copy.serverKey = serverKey;
        copy.path = path;
        copy.pathKey = pathKey;
        return copy;
    }

    public final ServerEndpoint build() {
        return this;
    }

    @Override
    public final String toString() {
        String base = serverKey == null ? null : ConfigStore.getString(serverKey, null);
        if (TextUtils.isEmpty(base)) {
            base = bases.split(",")[index];
        }
        String currentPath = pathKey == null ? null : ConfigStore.getString(pathKey, null);
        return base + (currentPath == null ? path : currentPath);
    }
}
