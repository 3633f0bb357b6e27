/*
 * A DialogFragment that behaves in one of two ways, chosen by type. For DEFAULT_TYPE it parses a
 * serialized alert and a provider name from its arguments and shows them in an AlertWebDialog. It
 * also pauses and resumes that dialog's WebView with the fragment, and on resume or cancel checks
 * AlertState and AppBrainUtils to decide whether the alert is still current. For other types it
 * returns a supplied or newly built plain Dialog and forwards cancellation to a listener held in
 * alert. In the default type, onCreateDialog must run before onCancel or onResume, since both cast
 * the alert and provider name it stores.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.WebView;

import app.manifest.AppAlert;
import app.util.AppBrainUtils;
import imagecache.Checks;

/**
 * type selects the behavior. DEFAULT_TYPE shows an alert in an AlertWebDialog; any other value
 * wraps a plain Dialog. alert and providerName hold different objects per type.
 */
public final class AlertDialogFragment extends DialogFragment {
  /**
   * Fixed at construction and switched on by every lifecycle override, so any value other than
   * DEFAULT_TYPE takes the plain-Dialog branch.
   */
  public final int type;
  public static final int DEFAULT_TYPE = 0;

  public AlertDialogFragment(int type) {
    this.type = type;
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    switch (type) {
      case 1:
        super.show(manager, tag);
        break;

      default:
        super.show(manager, tag);
    }
  }

  /**
   * For DEFAULT_TYPE this is the parsed alert; otherwise it is a cancel listener.
   */
  public Object alert;

  /**
   * For DEFAULT_TYPE this is the provider name string used as the key into AlertState.cache; for
   * other types it is a Dialog to wrap, or the AlertDialog built when none was given.
   */
  public Object providerName;

  /**
   * Dialog to return from onCreateDialog, built there when null; the default type reads it as an
   * AlertWebDialog.
   */
  public Dialog dialog;


  @Override
  public void onCancel(DialogInterface di) {
    switch (type) {
      case DEFAULT_TYPE:
        super.onCancel(di);
        AppAlert currentAlert = (AppAlert) this.alert;
        String providerName = (String) this.providerName;
        // The alert is discarded only while the provider still has an entry in AlertState.cache.
        // discardAppAlert is told whether this alert's id equals AlertState.pendingCount, and that
        // value is then cleared so a later cancel is not matched against it.
        AlertStore runnable = (AlertStore) AlertState.cache.get(providerName);
        if (runnable != null) {
          Integer shownId = AlertState.pendingCount;
          boolean isCurrentAlert = shownId != null && (shownId == currentAlert.id);
          AppBrainUtils.discardAppAlert(currentAlert, isCurrentAlert);
          AlertState.pendingCount = null;
        }
        break;

      default:
        // For other types alert holds the cancel listener; with a null listener nothing happens,
        // and this branch does not call the base onCancel.
        DialogInterface.OnCancelListener mListener = (DialogInterface.OnCancelListener) alert;
        if (mListener != null) {
          mListener.onCancel(di);
        }
    }

  }


  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    switch (type) {
      case DEFAULT_TYPE:
        try {
          // A parse failure of the Alert byte array becomes an IllegalStateException, so the
          // fragment fails at dialog creation rather than showing a broken alert.
          byte[] serializedAlert = getArguments().getByteArray("Alert");
          alert = (AppAlert) s.b0_2.i(AppAlert.DEFAULT_INSTANCE, serializedAlert);

        } catch (s.h0_2 ex) {
          throw new IllegalStateException(ex);
        }
        providerName = getArguments().getString("AlertProviderName");

        AlertWebDialog dialog = (AlertWebDialog) this.dialog;
        if (dialog == null) {
          AlertWebDialog newDialog = new AlertWebDialog(getActivity(), (AppAlert) alert);
          dialog = newDialog;
          AlertWebDialog.setUp(dialog);
        } else {
          // A reused dialog is taken out of AlertState.keys before it is returned.
          AlertState.keys.remove(dialog);
        }

        dialog.setOnCancelListener(null);
        return dialog;

      default:
        Dialog mDialog = this.dialog;

        if (mDialog == null) {
          // With no stored dialog the fragment stops showing itself as a dialog, but it still
          // returns a Dialog: the one held in providerName, or a new AlertDialog that is kept
          // there for later calls.
          setShowsDialog(false);

          Dialog alertDialog = (Dialog) providerName;
          Activity activity;

          if (alertDialog == null) {
            activity = getActivity();
            Checks.checkNotNull(activity);
            alertDialog = new AlertDialog.Builder(activity).create();
            providerName = alertDialog;
          }
          mDialog = alertDialog;
        }

        return mDialog;
    }

  }

  @Override
  public void onPause() {
    switch (type) {
      case DEFAULT_TYPE:
        Activity activity = getActivity();
        // During a configuration change the dialog is dismissed outright; otherwise only its
        // WebView, when present, is told the host is paused.
        if (activity.isChangingConfigurations()) {
          dismiss();
        } else {
          AlertWebDialog dialog = (AlertWebDialog) getDialog();
          if (dialog != null) {
            WebView b = dialog.webView;
            if (b != null) {
              b.onPause();
            }
          }
        }
        super.onPause();
        break;

      default:
        super.onPause();
    }

  }

  @Override
  public void onResume() {
    switch (type) {
      case DEFAULT_TYPE:
        super.onResume();
        AlertWebDialog shownDialog = (AlertWebDialog) getDialog();

        // The dialog is kept only if it is neither cancelled nor finished, the provider still has
        // a cache entry, and AppBrainUtils.lastAlertHandled carries this alert's id. Every break
        // out of the labeled block falls through to dismiss().
        alert:
        {
          if (shownDialog.cancelled || shownDialog.finished) {
            break alert;
          }

          boolean isAlertReady = false;
          AlertStore alert = (AlertStore) AlertState.cache.get(providerName);
          if (alert != null) {
            AppAlert current = (AppAlert) this.alert;
            AppAlert alertSent = AppBrainUtils.lastAlertHandled;

            isAlertReady = (alertSent != null && alertSent.id == current.id);
          }

          if (isAlertReady == false) {
            break alert;
          }

          shownDialog.webView.onResume();
          return;
        }
        dismiss();

        break;

      default:
        super.onResume();
    }

  }

}
