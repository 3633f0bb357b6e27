package app.startup;

import app.callback.TaskCallback;
import app.host.ActivityHolder;
import app.listener.ResultListener;
import app.ui.AppbaseUtils;

/**
 * Step 0 must run first: every other step calls into dialogHost, which only step 0 assigns.
 */
public final class DelayedStarter implements Runnable {
  public final int step;

  public final Runnable task;

  public DelayedStarter(int step, Runnable task) {
    this.step = step;
    this.task = task;
  }

  @Override
  public final void run() {
    switch (this.step) {
      case 0 ->
          {
            try {
              // Any exception here, interrupts included, only cuts the wait short.
              Thread.sleep(500L);
            } catch (Exception e) {
            }
            // create the client, then run step 1 on it
            (AppbaseUtils.dialogHost =
                    new p1.c_2(
                        ActivityHolder.getActivity(),
                        new ResultListener(12),
                        new TaskCallback(8, this.task)))
                .b(new DelayedStarter(1, this.task), new ResultListener(13));
          }
      default -> AppbaseUtils.dialogHost.a(this.task);
    }
  }
}
