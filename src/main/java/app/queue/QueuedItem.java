package app.queue;

/**
 * An item of a handler queue; queued items handle the drained event.
 */
public interface QueuedItem extends QueuedHandler {
}
