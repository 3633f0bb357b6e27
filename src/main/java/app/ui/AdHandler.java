/*
 * One class plays several roles, and the constructor's mode value picks the role. Mode 0 wraps an
 * ad config and a context for an HTML banner. Mode 2 ties an ad session to its provider settings.
 * Mode 1 caches the first install time of a package, and mode 4 drains a queue under a lock. The
 * callbacks branch on mode 0 versus any other mode, and the other branch casts source and target
 * to the session types. The loaded flag changes meaning with the role.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.config.ProviderSettings;
import app.api.AdOptions;
import app.manifest.AdSource;
import app.manifest.Record;
import app.manifest.RecordBuilder;
import app.queue.Event;
import app.queue.QueuedHandler;
import app.queue.QueuedItem;
import app.util.AppBrainUtils;
import imagecache.AndroidUtils;
import imagecache.MainThread;
import weighted.ActiveSessions;
import weighted.FillResult;
import weighted.Session;
import weighted.SessionEntry;
import weighted.SessionState;
import weighted.Slot;
import weighted.SlotState;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * Multi-purpose handler; {@code mode} selects which of its roles an instance plays.
 */
public final class AdHandler implements AdCallbacks {
  /**
   * Set only by the constructors; the callbacks treat 0 as the banner role and every other value
   * as the session role.
   */
  public int mode;
  /**
   * Holds the AdConfig in mode 0, the ProviderSettings in mode 2, a string in modes 1 and 3, and
   * the lock object in mode 4.
   */
  public final Object source;
  /**
   * Holds the Context in mode 0 and the Session in mode 2. In other modes it holds the install
   * time cached by getInstallTime or the queue read by drainQueue.
   */
  public Object target;
  /**
   * Means callback already fired in mode 0, cache filled in getInstallTime, and drain in progress
   * in drainQueue.
   */
  public boolean loaded;

  @Override
  public final void onShow() {
    switch (mode) {
            case 0:
            {
                final AdOptions adRequestBuilder = new AdOptions();
                adRequestBuilder.adId = ((AdConfig) source).placement;
                adRequestBuilder.setTag(((AdConfig) source).tag);
                final ShowState showState = new ShowState(new InterstitialOptions(adRequestBuilder), AdSource.BANNER);
                ScreenHelper.show(MainThread.findActivity((Context) target), showState);
                // finish notifies the config callback only once, because loaded guards it, so a
                // later dismiss does not notify again.
                finish();
                return;
            }
            default:
            {
                final ActiveSessions sessions = ActiveSessions.getInstance();
                final String id = ((Session) target).id;
                final s.j extras = ((ProviderSettings) source).extras;
                // Find and update run under the registry's lock so the entry cannot change between
                // them. A missing entry is skipped silently, and event code 5 is logged.
                synchronized (sessions) {
                    final SessionEntry entry = sessions.find(id);
                    if (entry != null) {
                        entry.log(extras, 5);
                        sessions.update(entry);
                    }
                }
                return;
            }
    }
  }

  public final Long getInstallTime() {
    // The lookup runs once. Later calls return the cached value, null included, without asking the
    // package manager again.
    if (!loaded) {
      final String packageName = (String) source;
      final List knownPackages = AndroidUtils.packages;
      final Long noInstallTime = null;
      PackageInfo packageInfo;
      try {
        packageInfo = AppBrainUtils.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
      } catch (PackageManager.NameNotFoundException e) {
        packageInfo = null;
      } catch (Throwable e) {
        if (AndroidUtils.monitor != null) {
          final PingManager pingManager = PingManager.getInstance();
          final RecordBuilder recordBuilder = PingManager.createPing(4);
          final String message = String.valueOf(e.getMessage());
          recordBuilder.prepare();
          final Record record = (Record) recordBuilder.instance;
          message.getClass();
          record.bits |= 0x10;
          record.title = message;
          pingManager.sendPing(recordBuilder);
        }
        packageInfo = null;
      }
      target = packageInfo != null ? Long.valueOf(packageInfo.firstInstallTime) : noInstallTime;
      loaded = true;
    }
    return (Long) target;
  }

  public final void onResult(final FillResult fillResult) {
    if (fillResult == FillResult.NO_FILL) {
      ((Session) target).filled = false;
    }
    ActiveSessions.getInstance().reportResult(((Session) target).id, ((ProviderSettings) source).extras, fillResult);
    Session.dispose((Session) target);
  }

  @Override
  public final void onDismiss() {
    switch (mode) {
            case 0:
                finish();
                return;
            default:
            {
                // Records whether a slot was already current before this call; the dismiss
                // notification below is sent only when none was.
                final int shown = ((Session) target).state.current != null ? 1 : 0;
                final SessionState states = ((Session) target).state;
                if (states.finished) {
                    AppBrainUtils.reportWarningMessage("Interstitial already shown");
                } else {
                    Slot currentSlot = null;

                    // Takes the first LOADED slot as current and cancels every slot after it,
                    // leaving earlier slots alone. For [FAILED, LOADED, LOADING] the second
                    // becomes current and the third is cancelled. With no LOADED slot, current
                    // becomes null and nothing is cancelled.
                    for (Slot s : (ArrayList<Slot>) states.slots) {
                        if (currentSlot == null) {
                            if (s.state == SlotState.LOADED) {
                                currentSlot = s;
                            }
                        }else{
                            s.cancel();
                        }
                    }
                    states.current = currentSlot;
                }
                final ActiveSessions sessions = ActiveSessions.getInstance();
                final String id = ((Session) target).id;
                final s.j extras = ((ProviderSettings) source).extras;
                synchronized (sessions) {
                    final SessionEntry entry = sessions.find(id);
                    if (entry != null) {
                        entry.phase = 2;
                        entry.log(extras, 6);
                        sessions.update(entry);
                    }
                }
                if (shown == 0) {
                    ((Session) target).callbacks.notifyDismiss();
                }
            }
            return;
        }
    }

  public final void finish() {
    switch (mode) {
        case 0:
            if (!loaded) {
                loaded = true;
                ((AdConfig) source).notifyCallback();
            }
            return;
        default:
            ActiveSessions.getInstance().remove(((Session) target).id);
            ((Session) target).close();
            ((Session) target).callbacks.notifyClosed(loaded);
            return;
    }
  }

  public final void drainQueue(final Event event) {
    // The flag is tested and set under the lock, so only one caller drains at a time. A call made
    // during a drain, or with no queue, returns at once.
    synchronized (source) {
      if (target == null || loaded) {
        return;
      }
      loaded = true;
    }
      while(true) {
          final QueuedItem queuedItem;
          // Each item is polled under the lock but handled outside it. Loaded is cleared in the
          // same locked step that finds the queue empty, so an item added after that point is
          // picked up by the next call.
          synchronized (source) {
              queuedItem = (QueuedItem) ((Queue) target).poll();
              if (queuedItem == null) {
                  loaded = false;
                  return;
              }
          }
          ((QueuedHandler) queuedItem).handle(event);
      }
  }

  @Override
  public final void onFailure() {
    switch (mode) {
            case 0:
                AppBrainUtils.reportWarningMessage("HTML banner tried to call close()");
                return;
            default:
            {
                final ActiveSessions sessions = ActiveSessions.getInstance();
                final String id = ((Session) target).id;
                final s.j extras = ((ProviderSettings) source).extras;
                synchronized (sessions) {
                    final SessionEntry entry = sessions.find(id);
                    if (entry != null) {
                        entry.log(extras, 1);
                        sessions.update(entry);
                    }
                }
                ((Session) target).callbacks.notifyFailure();
                return;
            }
    }
  }

         public AdHandler(final String state) {
             this.mode = 1;
             this.loaded = false;
             this.source = state;
         }

         public AdHandler(final String state, final boolean b) {
             this.mode = 3;
             this.target = "com.google.android.gms";
             this.source = state;
             this.loaded = b;
         }

         public AdHandler(final Context context, final AdConfig adConfig) {
             this.mode = 0;
             this.source = adConfig;
             this.target = context;
         }

         public AdHandler(final Session target, final ProviderSettings source) {
             this.mode = 2;
             this.target = target;
             this.source = source;
         }

         // The int argument is not used.
         public AdHandler(final String s, final int i) {
             this(s);
         }

         /**
          * Source is a private lock object. Target stays null until a queue is assigned, and until
          * then drainQueue returns at once.
          */
         public AdHandler() {
             this.mode = 4;
             this.source = new Object();
         }
}
