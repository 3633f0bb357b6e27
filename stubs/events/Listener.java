// Stand-in for play-services-base's event listener (outside code).
package events;

public interface Listener {
    void onEvent(Event event);
}
