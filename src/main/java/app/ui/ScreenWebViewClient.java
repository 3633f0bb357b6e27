/*
 * WebViewClient shared by two screen types, choosing its behaviour in each callback by kind. For
 * kind 0 it records the last valid url on a RedirectContent and shows the progress bar or the
 * error view. After each page start and finish it also reschedules a timeout TaskDispatcher on the
 * redirect's handler under its token. For any other kind it drives an AlertWebDialog: pageLoaded
 * gates link handling, an error marks the dialog failed and dismisses it, and a finished page
 * either completes the dialog or drops it.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import app.common.UrlChecker;
import app.dispatch.TaskDispatcher;
import app.util.AppBrainUtils;
import imagecache.MainThread;

public final class ScreenWebViewClient extends WebViewClient {
  /**
   * Cast to ProgressBar for kind 0 and to Activity for any other kind.
   */
  public final KeyEvent.Callback target;
  public final Object host;
  /** 0 drives a RedirectContent, any other value an AlertWebDialog. */
  public final int kind;

  public ScreenWebViewClient(Object host, KeyEvent.Callback target, int kind) {
    this.kind = kind;
    this.host = host;
    this.target = target;
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String uri) {
    // Kind 0 casts host to RedirectContent, any other kind to AlertWebDialog, so host must match kind or
    // the cast throws ClassCastException.
    switch (kind) {
      case 0: return RedirectContent.handleUrl((RedirectContent) host, uri);
      default: {
        AlertWebDialog dialog = (AlertWebDialog) host;
        if (uri.equals(dialog.webView.getOriginalUrl())) {
          // The original url loads as usual.
          return false;
        }
        if (uri.equals("close://")) {
          dialog.cancel();
        } else if (dialog.pageLoaded) {
          // Links are only followed once the page has finished loading.
          AlertState.pendingCount = dialog.source.id;
          // The source id is recorded first, then the url goes with the owner activity to
          // handleAppAlertAction, and the load is consumed.
          AppBrainUtils.handleAppAlertAction(dialog.getOwnerActivity(), uri, 4);
        } else {
          return false;
        }
        return true;
      }
    }
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon) {
    switch (kind) {
      case 0: {
        super.onPageStarted(view, url, favicon);
        if (UrlChecker.isValidUrl(url)) {
          ((RedirectContent) host).lastUrl = url;
        }
        RedirectContent redirect = (RedirectContent) host;
        // When handleUrl returns false the url was not taken over, so the progress bar is shown
        // and any earlier error view is hidden.
        if (!RedirectContent.handleUrl(redirect, url)) {
          ((ProgressBar) target).setVisibility(View.VISIBLE);
          redirect.errorView.setVisibility(View.GONE);
        }
        if (!redirect.isCompleted()) {
          // While the redirect is not completed, each page start replaces the pending timeout.
          // Every callback under the token is removed, then a new one is posted, by default 30000
          // ms from now.
          long delay = ConfigStore.getLong("rload_t", 30000);
          Handler handler = redirect.handler;
          handler.removeCallbacksAndMessages(redirect.token);
          handler.postAtTime(new TaskDispatcher(redirect, url, 12), redirect.token,
              SystemClock.uptimeMillis() + delay);
        }
        break;
      }
      default:
        super.onPageStarted(view, url, favicon);
    }
  }

  @Override
  public final void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
    switch (kind) {
      case 0:
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The error view is shown and hasError set only when ScreenHelper has not handled the
        // error.
        if (!ScreenHelper.isErrorHandled()) {
          ((RedirectContent) host).errorView.setVisibility(View.VISIBLE);
          ((RedirectContent) host).hasError = true;
        }
        break;
      default: {
        AlertWebDialog dialog = (AlertWebDialog) host;
        // Setting failed stops a later onPageFinished from marking the page loaded, and the dialog
        // leaves AlertState.keys.
        dialog.failed = true;
        AlertState.keys.remove(dialog);
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
      }
    }
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    switch (kind) {
      case 0: {
        super.onPageFinished(view, url);
        RedirectContent redirect = (RedirectContent) host;
        if (!redirect.isCompleted()) {
          // A finished page shortens the wait to rred_t, 10000 ms by default, replacing the
          // timeout that the page start scheduled.
          long delay = ConfigStore.getLong("rred_t", 10000);
          Handler handler = redirect.handler;
          handler.removeCallbacksAndMessages(redirect.token);
          handler.postAtTime(new TaskDispatcher(redirect, url, 12), redirect.token,
              SystemClock.uptimeMillis() + delay);
        }
        break;
      }
      default: {
        AlertWebDialog dialog = (AlertWebDialog) host;
        // The load counts only with no earlier error, a non-empty url and an activity that is not
        // blocked. Otherwise the dialog is just removed from AlertState.keys.
        if (!dialog.failed && !TextUtils.isEmpty(url)
            && !MainThread.isBlocked((Activity) target)) {
          dialog.pageLoaded = true;
          if (dialog.loadedCallback != null) {
            dialog.loadedCallback.run();
          }
        } else {
          AlertState.keys.remove(dialog);
        }
      }
    }
  }
}
