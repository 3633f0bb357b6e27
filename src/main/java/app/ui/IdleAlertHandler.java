package app.ui;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.MessageQueue;

import app.manifest.AppAlert;
import imagecache.MainThread;

/**
 * Shows an app alert once the main thread is idle: its web dialog is preloaded, and when the page
 * has loaded it is shown through an AlertDialogFragment of the alert's provider.
 */
public final class IdleAlertHandler implements MessageQueue.IdleHandler, Runnable {
    public final Activity activity;
    public final AppAlert alert;
    public final AlertStore store;
    public AlertWebDialog dialog;

    public IdleAlertHandler(Activity activity, AppAlert alert, AlertStore store) {
        this.activity = activity;
        this.alert = alert;
        this.store = store;
    }

    @Override
    public boolean queueIdle() {
        if (!MainThread.isBlocked(this.activity)) {
            this.dialog = new AlertWebDialog(this.activity, this.alert);
            AlertWebDialog.setUp(this.dialog);
            AlertState.keys.add(this.dialog);
            this.dialog.loadedCallback = this;
        }
        return false;
    }

    /** The page has loaded: the preloaded dialog is shown. */
    @Override
    public void run() {
        if (!AlertState.keys.contains(this.dialog) || MainThread.isBlocked(this.activity)) {
            return;
        }
        AlertDialogFragment fragment = new AlertDialogFragment(AlertDialogFragment.DEFAULT_TYPE);
        fragment.dialog = this.dialog;
        Bundle args = new Bundle();
        args.putByteArray("Alert", this.alert.toByteArray());
        args.putString("AlertProviderName", this.store.name);
        fragment.setArguments(args);
        FragmentTransaction transaction = this.activity.getFragmentManager().beginTransaction();
        transaction.add(fragment, "appbrain.internal.AppAlertDialogManager" + this.alert.id);
        transaction.commitAllowingStateLoss();
    }
}
