/*
 * Runnable that runs one client action chosen by taskId. Id 1 marks the client's report Profile
 * verified, setting bit 0x10, then closes the shown report. Id 0 and every other id close the
 * report.
 */
package app.ui;

import app.encoding.Payload;
import app.manifest.Profile;

/**
 * Runs one of the client's actions, selected by taskId.
 */
public final class TaskRunnable implements java.lang.Runnable {
  public final com.appbrain.a.AdJavaScriptInterface client;
  public final int taskId;

  public TaskRunnable(com.appbrain.a.AdJavaScriptInterface client, int taskId) {
    this.taskId = taskId;
    this.client = client;
  }

  @Override
  public final void run() {
    switch(taskId) {
      case 0: client.closeReport(); break;
      case 1: {
        Payload builder = com.appbrain.a.AdJavaScriptInterface.getReport(client);
        // ensureMutable must come before writing to the builder's instance.
        builder.ensureMutable();
        Profile profile = (Profile) builder.instance;
        profile.bitField0 |= 0x10;
        profile.verified = true;
        client.closeShownReport();
        break;
      }
      default: client.closeReport();
    }
  }
}
