/*
 * A singleton that works with an install referrer service through a TaskDispatcher queued at
 * construction. fetchReferrer asks the connected service for this package's referrer and keeps the
 * result in referrerInfo. It writes the referrer and both timestamps to prefs, records the
 * referrer once under ref, and passes the referrer string to each registered listener.
 */
package app.ui;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import app.dispatch.TaskDispatcher;
import imagecache.PrefsEditor;
import imagecache.PrefsManager;
import imagecache.ResultCallback;
import app.referrer.ReferrerServiceProxy;
import app.util.AppBrainUtils;

/**
 * Reads the install referrer, stores it and passes it on to the registered listeners.
 */
public final class ReferrerClient {

  public int connectionState;

  public static ReferrerClient instance;
  public final CountDownLatch connectedLatch = new CountDownLatch(1);
  /**
   * ResultCallback listeners; notification synchronizes on this list.
   */
  public final ArrayList listeners = new ArrayList();
  /**
   * volatile so a referrer set on the fetching thread is visible to other threads reading it.
   */
  public volatile ReferrerDetails referrerInfo;



  /**
   * Uses the application context, so the dispatcher never receives the caller's Activity.
   */
  public static synchronized ReferrerClient getInstance(Context context) {
    if (instance == null) {
      instance = new ReferrerClient(context.getApplicationContext());
    }
    return instance;
  }

  public ReferrerClient(Context ctx) {
    PrefsManager.instance.execute(new TaskDispatcher(this, ctx, 10));
  }

  public static void fetchReferrer(ReferrerClient instance, androidx.activity.result.InstallReferrerClient client) throws RemoteException {
        // Requires client state 2 with both a service and a connection set; anything else throws
        // before the remote call.
        if (!(client.clientState == 2 && client.service != null && client.serviceConnection != null)) {
          throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }

        Bundle bundle = new Bundle();
        bundle.putString("package_name", client.context.getPackageName());
        BaseBundle response;

        try {
          response = ((ReferrerServiceProxy) client.service).getReferrer(bundle);
        } catch (RemoteException e) {
          AppBrainUtils.logWarn("RemoteException getting install referrer information");
          // A remote failure resets the client state to 0, so later calls fail the check above,
          // and the exception is rethrown to the caller.
          client.clientState = 0;
          throw e;
        }

        String referrer = response.getString("install_referrer");
        // A missing referrer becomes an empty string. If ref is then first set to that empty
        // string, it is never replaced, because only a null ref is overwritten.
        if (referrer == null) {
          referrer = "";
        }
        // Both timestamps are read as longs in seconds and narrowed to int.
        instance.referrerInfo = new ReferrerDetails(referrer,
            (int) response.getLong("referrer_click_timestamp_seconds"), (int)
            response.getLong("install_begin_timestamp_seconds"));

        PrefsManager storeConfig = PrefsManager.instance;
        PrefsEditor store = new PrefsEditor(storeConfig.getPrefs());
        store.putString("install_referrer", referrer);
        store.putInt("install_begin_timestamp", instance.referrerInfo.installBeginTimestamp);
        store.putInt("referrer_click_timestamp", instance.referrerInfo.clickTimestamp);
        PrefsManager.apply(store);

        int mode = AdSettings.mode;
        ConfigStore settings = SettingsHolder.settings;

        // Keeps the first stored referrer.
        PrefsManager config = storeConfig;
        if (config.getPrefs().getString("ref", null) == null) {
          PrefsEditor storeRef = new PrefsEditor(storeConfig.getPrefs());
          storeRef.putString("ref", referrer);
          PrefsManager.apply(storeRef);
        }

        // Listeners are called while the list lock is held, so any other code locking the list
        // waits until every listener has run.
        synchronized (instance.listeners) {
          for (ResultCallback listener : (ArrayList<ResultCallback>) instance.listeners) {
            listener.onResult(instance.referrerInfo.referrer);
          }
        }
      }
}
