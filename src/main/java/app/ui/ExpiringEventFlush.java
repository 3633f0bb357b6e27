/*
 * Background task that sends every queued event of an EventRecorder to the server, then
 * reschedules the service and runs a completion callback. The sending happens while holding the
 * recorder's lock and walks a snapshot of the pending list. Each event answered with a parseable
 * envelope is removed. An empty reply is reported and the event stays queued. Any exception stops
 * the loop, and the task then returns false.
 */
package app.ui;

import app.manifest.Envelope;
import app.manifest.TimedRecord;
import app.util.AppBrainUtils;
import imagecache.BackgroundTask;
import java.util.List;
import net.ProtoClient;
import proto.BytesParser;
import proto.MessageParser;

public final class ExpiringEventFlush extends BackgroundTask {
    public final EventRecorder recorder;
    public final Runnable onDone;
    public final long timeoutMillis;

    public ExpiringEventFlush(EventRecorder recorder, long timeoutMillis, Runnable onDone) {
        this.recorder = recorder;
        this.timeoutMillis = timeoutMillis;
        this.onDone = onDone;
    }

    @Override
    public final Object doInBackground() {
        EventRecorder recorder = this.recorder;
        boolean flushed;
        send: {
            synchronized (recorder) {
                List pending = recorder.pendingEvents;
                flushed = false;
                // Iterating a copied array lets events be removed from the live list inside the
                // loop without breaking the iteration.
                for (TimedRecord event : (TimedRecord[]) pending.toArray(new TimedRecord[0])) {
                    Envelope response;
                    try {
                        ProtoClient client = ApiClients.getClient();
                        MessageParser parser = Envelope.DEFAULT_INSTANCE.parser();
                        byte[] body = client.send(event, "ev");
                        // A null body yields a null response, which takes the warning branch and
                        // keeps the event queued.
                        response = (Envelope) (body == null ? null : ((BytesParser) parser).parse(body));
                    } catch (Exception e) {
                        // Stop at the first failure; the remaining events stay queued.
                        break send;
                    }
                    if (response == null) {
                        AppBrainUtils.reportWarningMessage("Empty response saving SendAppEvent");
                    } else {
                        recorder.pendingEvents.remove(event);
                    }
                }
                // Reached only when the loop finishes without an exception, even if some events
                // got empty replies and were kept.
                flushed = true;
            }
        }
        return flushed;
    }

    @Override
    public final void onPostExecute(Object flushSucceeded) {
        boolean succeeded = (Boolean) flushSucceeded;
        long timeout = this.timeoutMillis;
        // Only a failed flush caps the delay, and only when it is negative or above 450000.
        // Examples: failure with -1 or 600000 gives 450000, failure with 30000 keeps 30000, and
        // success with -1 keeps -1.
        long delay = !succeeded && (timeout < 0 || timeout > 450000) ? 450000L : timeout;
        AppBrainUtils.scheduleService(delay);
        this.onDone.run();
    }
}
