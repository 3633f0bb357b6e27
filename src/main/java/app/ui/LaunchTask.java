/*
 * A Runnable with two jobs picked by kind. Kind 0 looks up packageName's launch intent and starts
 * it as a new task from the global context; any other kind stores packageName under
 * prefixed_instance_id_key in the shared prefs store.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import app.util.AppBrainUtils;
import imagecache.AndroidUtils;
import imagecache.PrefsEditor;
import imagecache.PrefsManager;
import imagecache.PrefsStore;

/**
 * {@link Runnable} that either launches the given package or stores the given value under the
 * prefixed instance id key.
 */
public final class LaunchTask implements Runnable {
  public final int kind;
  public final String packageName;

  public LaunchTask(String packageName, int kind) {
    this.kind = kind;
    this.packageName = packageName;
  }

  @Override
  public void run() {
    Intent intent;
    switch (this.kind) {
      case 0:
        List packages = AndroidUtils.packages;
        Context context = AppBrainUtils.globalContext;

        // Failures in finding the intent and in starting the activity are both swallowed, so a
        // package with no launch intent makes the task do nothing.
        intent = null;
        try {
          intent = AppBrainUtils.getAppContext().getPackageManager().getLaunchIntentForPackage(packageName);
        } catch (Exception e) {
        }
        if (intent != null) {
          try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
          } catch (Exception e) {
          }
        }
        break;

      default:
        PrefsStore prefs = PrefsManager.instance.getPrefs();

        PrefsEditor launchInstanceid = new PrefsEditor(prefs);
        launchInstanceid.putString("prefixed_instance_id_key", packageName);
        PrefsManager.apply(launchInstanceid);
    }
  }
}
