/*
 * Holds the one process-wide EventRecorder that recordState queues its events into.
 */
package app.ui;

public abstract class AppEventLogHolder {
    public static final EventRecorder eventLog = new EventRecorder();
}
