/*
 * A Runnable whose kind picks one of five jobs. Kind 0 hides an offerwall container, 1 records a
 * reported HTML height in a JavaScript interface's profile, 2 forwards an ad lifecycle state to
 * the listener registered under an id, 3 registers such a listener, and any other kind passes
 * value to a ViewController's update. Kinds 2 and 3 share RequestIdRegistry.pendingRequests, so a
 * kind-3 task must register an id before kind-2 events for that id reach a listener.
 */
package app.ui;

import android.util.SparseArray;
import android.view.View;

import app.ads.AdError;
import app.ads.AdEventListener;
import app.manifest.Profile;
import app.util.AppBrainUtils;
import app.view.ViewController;

/**
 * Runs one of several small tasks, chosen by {@code kind}.
 */

public final class EventTask implements Runnable {

  public final int kind;
  /**
   * A progress, height, listener id or update option, depending on kind.
   */
  public final int value;
  public final Object target;

  public EventTask(Object target, int value, int kind) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  /**
   * Registration constructor: always kind 3, with the listener id as value.
   */
  public EventTask(int eventListenerId, AdEventListener listener) {
    this.kind = 3;
    this.value = eventListenerId;
    this.target = listener;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        {
          ConsoleWebChromeClient client = (ConsoleWebChromeClient) target;
          OfferwallPage owner = client.owner;
          // Hides the container only when the host is inactive, and skips setVisibility when it is
          // already GONE.
          if (!owner.isHostActive()) {
            if (owner.container.getVisibility() != View.GONE) {
              owner.container.setVisibility(View.GONE);
            }
          }
          break;
        }
      case 1:
        com.appbrain.a.AdJavaScriptInterface jsInterface = (com.appbrain.a.AdJavaScriptInterface) target;
        int htmlHeight = value;
        // Bit 8 marks a height as already set. The new height is written when none is set or when
        // it is larger, so the stored height only grows: with 300 stored, 250 keeps 300 and 400
        // stores 400.
        boolean isForce = (((Profile) com.appbrain.a.AdJavaScriptInterface.getReport(jsInterface).instance)
                .bitField0 & 8) != 0;
        if (!isForce || htmlHeight > ((Profile) com.appbrain.a.AdJavaScriptInterface.getReport(jsInterface).instance)
                .count) {
          s.t_2 forceHeight = com.appbrain.a.AdJavaScriptInterface.getReport(jsInterface);
          forceHeight.d();
          ((Profile) forceHeight.instance)
                  .bitField0 = ((Profile) forceHeight.instance)
                  .bitField0
                  | 8;
          ((Profile) forceHeight.instance)
                  .count = htmlHeight;
        }

        break;


      case 2: {
        SparseArray registry = RequestIdRegistry.pendingRequests;
        AdLoadState adentry = (AdLoadState) registry.get(value);

        // An unknown id only logs a warning; no listener is called.
        if (adentry == null) {
          AppBrainUtils.reportWarningMessage("Event listener ID unknown: " + target + " id " + value);

        } else {
          try {
            AdEventListener listener = (AdEventListener) adentry.listener;
            switch ((AdLifecycleState) target) {
              case CREATED:
                // CREATED and AD_CLICKED each reach the listener at most once per entry.
                if (!adentry.loaded) {
                  adentry.loaded = true;
                  listener.onReceived();
                }
                break;
              // CREATION_FAILED and DISMISSED end the entry. The finally removes the id even if
              // the listener throws, so later events for it hit the unknown-id warning.
              case CREATION_FAILED:
                try {
                  if (adentry.loaded) {
                    listener.onFinished(adentry.pending);
                  } else {
                    listener.onError(AdError.ERROR);
                  }
                } finally {
                  registry.remove(value);
                }
                break;
              case AD_CLICKED:
                if (!adentry.pending) {
                  adentry.pending = true;
                  listener.onOpened();
                }
                break;
              case DISMISSED:
                try {
                  listener.onFinished(adentry.pending);
                } finally {
                  registry.remove(value);
                }
                break;
              default:
                break;
            }
          } catch (Throwable t2) {
            t2.printStackTrace();
          }
        }
        break;
      }
      case 3:
        SparseArray eventListeners = RequestIdRegistry.pendingRequests;
        // A second registration under the same id replaces the earlier entry and its loaded and
        // opened flags.
        eventListeners.put(value, new AdLoadState((AdEventListener) target));
        break;
      default:
        ViewController runnable = (ViewController) target;
        int options = value;
        runnable.update(options);
    }
  }
}
