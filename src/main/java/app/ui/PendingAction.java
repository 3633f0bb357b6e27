package app.ui;

/**
 * An action queued to run later on the dispatcher (TaskDispatcher case 11).
 */
public interface PendingAction extends Runnable {
}
