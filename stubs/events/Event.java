// Stand-in for play-services-base's listener event (outside code).
package events;

public interface Event {
}
