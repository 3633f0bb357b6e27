/*
 * Lazily creates one shared ProtoClient bound to ServerUrls.adServerPath, and builds each outgoing
 * call through its BuilderFieldSetter.
 */
package app.ui;

import app.proto.ProtoBuilder;
import net.ProtoClient;
import proto.RequestMessage;

public final class AdProviderSingleton extends ProtoClient {
    public final BuilderFieldSetter builder = new BuilderFieldSetter(0);

    public static AdProviderSingleton instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AdProviderSingleton getInstance() {
        if (instance == null) {
            instance = new AdProviderSingleton();
        }
        return instance;
    }

    public AdProviderSingleton() {
        super(ServerUrls.adServerPath);
    }

    /**
     * Passes every request and its string unchanged to the builder's buildDefaultRequest.
     */
    @Override
    public final ProtoBuilder newCall(RequestMessage request, String str) {
        return this.builder.buildDefaultRequest(request, str);
    }
}
