// Stand-in for play-services-base's API client key (outside code).
package api;

public final class ClientKey {
}
