/*
 * Callback that receives an Event; QueuedItem extends it for queue entries.
 */
package app.queue;

public interface QueuedHandler {
    void handle(Event event);
}
