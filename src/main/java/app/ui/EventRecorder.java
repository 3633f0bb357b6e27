/*
 * Builds timestamped TimedRecord events and appends them to a synchronized pending list, which a
 * flush task later drains. It also keeps one InstallRecord state per key in the tracker's store.
 * recordState queues its events into the shared AppEventLogHolder recorder rather than into this
 * instance, and queueEvent builds every record through buildEvent.
 */
package app.ui;

import android.os.SystemClock;
import androidx.fragment.app.IntEnums;
import app.manifest.InstallRecord;
import app.manifest.TimedRecord;
import app.manifest.TimedRecordBuilder;
import app.util.AppBrainUtils;
import java.util.Collections;
import java.util.List;
import proto.MessageBuilder;

public final class EventRecorder {
    /**
     * Wrapped in a synchronized list because events are added here while a background flush
     * removes them.
     */
    public final List pendingEvents = Collections.synchronizedList(new AppEventList(TimedRecord.DEFAULT_INSTANCE.parser()));
    public final TimeQueryBuilder tracker = new TimeQueryBuilder();

    /**
     * Each setter step calls copyOnWrite, then sets one presence bit with its field: 2 name, 4
     * kind, 16 and 8 the two times, 32 category, 64 description.
     */
    public static TimedRecordBuilder buildEvent(String id, int kind, String name, String extraValue) {
        TimedRecordBuilder builder = (TimedRecordBuilder) TimedRecord.DEFAULT_INSTANCE.createBuilder();
        builder.copyOnWrite();
        TimedRecord record = (TimedRecord) builder.instance;
        // getClass forces a NullPointerException on a null id before any field is set; the same
        // check is applied to name and extraValue.
        id.getClass();
        record.bits = 2 | record.bits;
        record.name = id;

        builder.copyOnWrite();
        record = (TimedRecord) builder.instance;
        // Kind 0 has no enum mapping, so `throw null` raises a NullPointerException.
        if (kind == 0) {
            throw null;
        }
        record.bits = 4 | record.bits;
        record.kind = IntEnums.timedRecordKind(kind);

        // endTime takes monotonic time since boot, while startTime below takes wall-clock
        // milliseconds.
        long endTime = SystemClock.elapsedRealtime();
        builder.copyOnWrite();
        record = (TimedRecord) builder.instance;
        record.bits = 16 | record.bits;
        record.endTime = endTime;

        long startTime = System.currentTimeMillis();
        builder.copyOnWrite();
        record = (TimedRecord) builder.instance;
        record.bits = 8 | record.bits;
        record.startTime = startTime;

        builder.copyOnWrite();
        record = (TimedRecord) builder.instance;
        name.getClass();
        record.bits = 32 | record.bits;
        record.category = name;

        builder.copyOnWrite();
        record = (TimedRecord) builder.instance;
        extraValue.getClass();
        record.bits = 64 | record.bits;
        record.description = extraValue;

        return builder;
    }

    /**
     * Replaces the stored state for key with a new code-0 record stamped with the current wall
     * time, queuing events on the way. If the existing state has code 1 or 2, the state stays as
     * it is and only the service is scheduled.
     */
    public final void recordState(String key, String name, String description) {
        InstallTrackingMap store = tracker.store;
        InstallRecord previousState = (InstallRecord) store.get(key);
        if (previousState == null || !(previousState.code == 1 || previousState.code == 2)) {
            // Report how long the previous state lasted before replacing it
            if (previousState != null && previousState.code == 0) {
                long now = System.currentTimeMillis();
                // Clamps a negative duration when the wall clock moved backwards. Example: total
                // 10000 and now 9000 give a duration of 0 starting at 9000, instead of -1000.
                long durationMs = now - previousState.total;
                long startTime;
                if (durationMs < 0) {
                    durationMs = 0;
                    startTime = now;
                } else {
                    startTime = previousState.total;
                }
                String timeQuery = TimeQueryBuilder.buildTimeQuery(startTime, durationMs);
                AppEventLogHolder.eventLog.queueEvent(key, 7, previousState.name, timeQuery, false);
            }
            // Kind 1 marks the start of the new state; it is queued after any kind 7 duration
            // event for the old state.
            AppEventLogHolder.eventLog.queueEvent(key, 1, name, description, false);
            MessageBuilder body = InstallRecord.DEFAULT_INSTANCE.createBuilder();
            long now2 = System.currentTimeMillis();
            body.copyOnWrite();
            ((InstallRecord) body.instance).presence |= 2;
            ((InstallRecord) body.instance).total = now2;
            body.copyOnWrite();
            ((InstallRecord) body.instance).presence |= 1;
            ((InstallRecord) body.instance).code = 0;
            body.copyOnWrite();
            name.getClass();
            ((InstallRecord) body.instance).presence |= 4;
            ((InstallRecord) body.instance).name = name;
            body.copyOnWrite();
            description.getClass();
            ((InstallRecord) body.instance).presence |= 8;
            ((InstallRecord) body.instance).desc = description;
            // The built record overwrites any earlier entry for the same key.
            store.put(key, (InstallRecord) body.build());
            AppBrainUtils.scheduleService(0L);
        } else {
            AppBrainUtils.scheduleService(0L);
        }
    }

    /**
     * The active flag, presence bit 128, is set only for kind 4 with active true; for any other
     * kind the flag is ignored.
     */
    public final void queueEvent(String id, int kind, String value, String query, boolean active) {
        TimedRecordBuilder builder = buildEvent(id, kind, value, query);
        if (kind == 4 && active) {
            builder.copyOnWrite();
            TimedRecord record = (TimedRecord) builder.instance;
            record.bits = 128 | record.bits;
            record.active = true;
        }
        TimedRecord event = (TimedRecord) builder.build();
        List list = pendingEvents;
        list.add(event);
    }
}
