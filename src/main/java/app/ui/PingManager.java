/*
 * A singleton that builds Record pings stamped with a level and the current time. It saves a Ping
 * message to the app-private file com.appbrain.ping, reads it back, and schedules work through one
 * TaskHandler. sendPing finishes a record and hands it to a BackgroundTask. postponeDeadline
 * stores an earlier update_ping_deadline in prefs and calls scheduleNextPing, which compares that
 * stored value with the in-memory deadline and queues deadlineTask after the remaining wait.
 */
package app.ui;

import app.dispatch.TaskHandler;
import app.manifest.PingBuilder;
import app.manifest.Record;
import app.manifest.RecordBuilder;
import app.manifest.Ping;
import app.util.AppBrainUtils;
import imagecache.PrefsEditor;
import imagecache.PrefsManager;
import imagecache.PrefsStore;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Creates pings, saves and loads them, and schedules their sending.
 */
public final class PingManager {
  public static PingManager instance;
  public final TaskHandler handler = new TaskHandler();
  /**
   * In-memory deadline of the queued task; Long.MAX_VALUE means none is queued, so any lower
   * stored deadline gets scheduled.
   */
  public long deadline = Long.MAX_VALUE;
  public long intervalMillis = 60 * 1000;
  public final HashMap values = new HashMap();

  public PingManager() {
    values.put(Integer.valueOf(4), Integer.valueOf(1));
  }

  /**
   * Lazily creates the single instance; synchronized so concurrent first calls share one object.
   */
  public static synchronized PingManager getInstance() {
    if (instance == null) {
      instance = new PingManager();
    }
    return instance;
  }

  /**
   * Sets bit 8 with the level from recordLevel and bit 4 with the wall-clock time in milliseconds,
   * returning the builder for more fields.
   */
  public static RecordBuilder createPing(int ping) {
    RecordBuilder p = (RecordBuilder) Record.defaultInstance.r();
    int enumValue = androidx.fragment.app.IntEnums.recordLevel(ping);
    p.d();
    Record record = (Record) p.instance;
    record.bits |= 8;
    record.level = enumValue;
    long time = System.currentTimeMillis();
    p.d();
    Record timedRecord = (Record) p.instance;
    timedRecord.bits |= 4;
    timedRecord.stamp = time;
    return p;
  }

  public static void savePing(Ping ping) {
    try {
      OutputStream f = AppBrainUtils.getAppContext()
          .openFileOutput("com.appbrain.ping", 0);
      try {
        int size = ping.b();
        // Mode 0 opens the file privately and replaces its content. The buffer size is the value
        // of ping.b() capped at 4096: 10000 gives 4096 and 300 gives 300.
        int bufferSize = size > 4096 ? 4096 : size;
        s.o_2 o2 = new s.o_2(f, bufferSize);
        ping.a(o2);
        if (o2.l > 0) {
          o2.S();
        }
      } finally {
        f.close();
      }
    } catch (Exception e) {
      // Save errors are ignored.
    }
  }

  /**
   * Falls back to a builder of the default Ping when nothing readable is stored, so callers always
   * get a builder.
   */
  public static PingBuilder loadPing() {
    Ping p = readPing();
    if (p == null) {
      return (PingBuilder) Ping.DEFAULT_INSTANCE.r();
    }
    return (PingBuilder) p.r();
  }

  public static Ping readPing() {
    try {
      InputStream f = AppBrainUtils.getAppContext().openFileInput("com.appbrain.ping");
      try {
        Ping builder =
            (Ping)
                s.b0_2.h(Ping.DEFAULT_INSTANCE, new s.l_2(f), s.r_2.a());
        // An uninitialized parsed message becomes an exception that the catch below swallows, so
        // an incomplete file reads as null.
        if (builder.f(s.z_2.IS_INITIALIZED, Boolean.TRUE, null) == null) {
          Throwable error = new com.google.protobuf.UninitializedMessageException(java.util.Collections.emptyList());
          throw new s.h0_2(error.getMessage());
        }
        return builder;
      } finally {
        f.close();
      }
    } catch (Exception e) {
      // Load errors are ignored.
    }
    return null;
  }

  public final void postponeDeadline(long deadlineDeltaMillis) {
    long now = System.currentTimeMillis();
    long newDeadline = now + deadlineDeltaMillis;
    ConfigStore settings = SettingsHolder.settings;
    PrefsManager config = PrefsManager.instance;
    // Only an earlier deadline is stored, so calls can bring the ping forward but never push it
    // back. With now+10 min stored, a 5-minute delta stores now+5 min and a 20-minute delta
    // changes nothing.
    if (newDeadline < config.getPrefs().getLong("update_ping_deadline", Long.MAX_VALUE)) {
      PrefsStore ed = config.getPrefs();

      PrefsEditor b = new PrefsEditor(ed);
      b.putLong("update_ping_deadline", newDeadline);
      PrefsManager.apply(b);

      scheduleNextPing();
    }
  }

  public final void sendPing(RecordBuilder ping) {
    Record proto = (Record) ping.f();
    // Passes 86400 * 1000, one day in milliseconds, as the numeric argument, with kind 0.
    BackgroundTask args = new BackgroundTask(this,  proto, 86400 * 1000, 0);
    handler.execute(args);
  }

  public final void scheduleNextPing() {
    ConfigStore settings = SettingsHolder.settings;
    long deadline = PrefsManager.instance
        .getPrefs()
        .getLong("update_ping_deadline", Long.MAX_VALUE);
    if (deadline < this.deadline) {
      this.deadline = deadline;
      // The wait is at least one second, so a deadline already past still waits 1000 ms. Lowering
      // this.deadline first keeps a repeat call with the same stored value from queuing a second
      // task.
      long waitTime = Math.max(1000, deadline - System.currentTimeMillis());
      PingTask task = deadlineTask;
      handler.execute(new BackgroundTask(handler, task, waitTime, 2));
    }
  }

  /**
   * Both tasks are bound to this manager; scheduleNextPing queues deadlineTask.
   */
  public final PingTask immediateTask = new PingTask(this, 0);
  public final PingTask deadlineTask = new PingTask(this, 1);
}
