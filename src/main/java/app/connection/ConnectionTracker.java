package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.ServiceBinder;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import internal.ExemptConnection;

import app.util.CacheHolder;

/**
 * Tracks connections to services.
 */
public final class ConnectionTracker {
  /**
   * Keyed by the caller's connection. The value is what unbind hands to the system, and bind
   * stores each connection as its own value.
   */
  public final ConcurrentHashMap connections = new ConcurrentHashMap();

  public static volatile ConnectionTracker sInstance;
  public static final Object sLock = new Object();

  /**
   * Unbinds a service that was previously bound by {@link #bind}.
   *
   * @param context The context used to unbind the service.
   * @param connection The connection to unbind.
   */
  public final void unbind(Context context, ServiceConnection connection) {
    // Exempt or untracked connections go straight to the system. The listed exceptions from
    // unbinding one that is not bound are swallowed.
    if (connection instanceof ExemptConnection || !connections.containsKey(connection)) {
      try {
        context.unbindService(connection);
      } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        // ignore
      }
    } else {
      try {
        ServiceConnection updatedConn = (ServiceConnection) connections.get(connection);
        try {
          context.unbindService(updatedConn);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
          // ignore
        }
      } finally {
        // Removed in finally so the entry goes even when the lookup or unbind throws something not
        // caught above.
        connections.remove(connection);
      }
    }
  }

  /**
   * Binds to a service, refusing packages that are in the stopped state.
   *
   * @param context The context used to bind to the service.
   * @param resolvedClassName Name included in the duplicate-binding warning.
   * @param intent The intent to use to bind to the service.
   * @param connection The connection to bind.
   * @param executor Executor for the connection callbacks on API 29 and above, or null to bind
   *     without one.
   */
  public final boolean bind(
      Context context,
      String resolvedClassName,
      Intent intent,
      ServiceConnection connection,
      Executor executor) {
    ComponentName component = intent.getComponent();
    if (component != null) {
      String packageName = component.getPackageName();
      try {
        ApplicationInfo applicationInfo =
            CacheHolder.getCache(context)
                .context
                .getPackageManager()
                .getApplicationInfo(packageName, 0);
        // A stopped package is refused with false before any bind call. A package that is not
        // installed is not refused here, so bindService decides.
        if ((applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) != 0) {
          Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
          return false;
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Package not installed, do nothing.
      }
    }

    boolean wasBound;
    if (connection instanceof ExemptConnection) {
      // The executor variant is used only on API 29 and above with a non-null executor. Otherwise
      // plain bindService runs with the same flags.
      if (Build.VERSION.SDK_INT < 29 || executor == null) {
        wasBound =
            context.bindService(
                intent, connection, 4225);
      } else {
        wasBound =
            ServiceBinder.bindService(
                context,
                intent,
                connection,
                executor);
      }
    } else {
      // An existing entry is kept as is. The warning fires only when a different object is already
      // stored under this key.
      ServiceConnection updatedConnection =
          (ServiceConnection) connections.putIfAbsent(
              connection, connection);
      if (updatedConnection != null && connection != updatedConnection) {
        Log.w(
            "ConnectionTracker",
            String.format(
                "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                connection, resolvedClassName, intent.getAction()));
      }

      try {
        if (Build.VERSION.SDK_INT < 29 || executor == null) {
          wasBound =
              context.bindService(
                  intent, connection, 4225);
        } else {
          wasBound =
              ServiceBinder.bindService(
                  context,
                  intent,
                  connection,
                  executor);
        }

        // Two-argument remove drops the entry only while it still maps to this connection, so a
        // failed bind leaves nothing tracked.
        if (!wasBound) {
          connections.remove(connection, connection);
        }
      } catch (Throwable e) {
        // Any throw from binding also untracks the connection, then rethrows it unchanged.
        connections.remove(connection, connection);
        throw e;
      }
    }

    return wasBound;
  }
}
