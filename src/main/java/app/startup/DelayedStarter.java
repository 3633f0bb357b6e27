/*
 * Runs one of two steps: step 0 waits half a second, builds a BillingClient, stores it in
 * AppbaseUtils.dialogHost and starts its connection with a step 1 starter.
 */
package app.startup;

import app.callback.TaskCallback;
import app.ui.AppbaseUtils;
import app.views.ActivityHost;
import billing.BillingClient;
import common.ResultListener;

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
              // An interrupted or failed sleep is ignored and setup continues.
              Thread.sleep(500L);
            } catch (Exception e) {
            }
            // create the client, then run step 1 on it
            (AppbaseUtils.dialogHost =
                    new BillingClient(
                        ActivityHost.getActivity(),
                        new ResultListener(12),
                        new TaskCallback(8, this.task)))
                .startConnection(new DelayedStarter(1, this.task), new ResultListener(13));
          }
      // Any step other than 0 queries purchases and needs dialogHost to be set already.
      default -> AppbaseUtils.dialogHost.queryInAppPurchases(this.task);
    }
  }
}
