// Stand-in for play-services-base's GoogleApiManager (outside code): the connected clients by key.
package api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiManager {
    public final Map entries = new ConcurrentHashMap();
}
