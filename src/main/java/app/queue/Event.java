package app.queue;

/**
 * An event handed to queued handlers.
 */
public final class Event {
}
