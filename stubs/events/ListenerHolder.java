// Stand-in for play-services-base's ListenerHolder (outside code): a listener that can be cleared
// under its lock.
package events;

public final class ListenerHolder {
    public final Object lock = new Object();
    public volatile Listener listener;

    public ListenerHolder(Listener listener) {
        this.listener = listener;
    }
}
