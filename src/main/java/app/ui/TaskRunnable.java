package app.ui;

import app.encoding.Payload;
import app.manifest.Profile;

/**
 * Runs one of the client's actions, selected by taskId.
 */
public final class TaskRunnable implements java.lang.Runnable {
  public final com.appbrain.a.c_2 client;
  public final int taskId;

  public TaskRunnable(com.appbrain.a.c_2 client, int taskId) {
    this.taskId = taskId;
    this.client = client;
  }

  @Override
  public final void run() {
    // Only taskIds 0 and 1 pick their own action; every other value takes the default branch.
    switch(taskId) {
      case 0: client.a(); break;
      case 1: {
        Payload builder = com.appbrain.a.c_2.a(client);
        builder.ensureMutable();
        Profile profile = (Profile) builder.instance;
        // Bit 0x10 marks flag as present and is set together with the value.
        profile.bitField0 |= 0x10;
        profile.verified = true;
        com.appbrain.a.c_2.c(client).h();
        break;
      }
      default: com.appbrain.a.c_2.c(client).a();
    }
  }
}
