package app.ui;

import app.manifest.Ping;
import app.proto.runtime.MessageBuilder;

// Task that marks the ping as active, saves it and schedules the next save.
public final class DelayedSaveTask implements Runnable {
  public final PingManager manager;

  public DelayedSaveTask(PingManager manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    MessageBuilder builder = PingManager.loadPing();
    builder.prepare();
    Ping settings = (Ping) builder.instance;
    // Sets the active flag and its presence bit 4 before saving, then pushes the manager's
    // deadline 10000 ms (10 s) out.
    settings.bitField0 |= 4;
    settings.active = true;
    PingManager.savePing((Ping) builder.build());
    manager.postponeDeadline(10000L);
  }
}
