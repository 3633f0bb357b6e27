package app.ui;

import net.ProtoClient;

/**
 * The client of the main server.
 */
public final class ApiClients {
    public static synchronized ProtoClient getClient() {
        if (AdFactory.instance == null) {
            AdFactory.instance = new AdFactory();
        }
        return AdFactory.instance;
    }
}
