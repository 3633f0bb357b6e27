package app.ui;

import android.view.View;

import app.manifest.AppAlert;

/**
 * kind 0 closes a view and 1 reloads a page's WebView; any other value treats target as an alert.
 */
public final class ClickListener implements View.OnClickListener {

  public final int kind;
  public final Object target;

  public ClickListener(int handlerIndex, Object arg) {
    kind = handlerIndex;
    target = arg;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        {
          DialogContent listener = (DialogContent) target;
          listener.close();
          break;
        }
      case 1:
        {
          RedirectContent overlay = (RedirectContent) target;
          overlay.webView.reload();
          break;
        }
      default:
        AppAlert alert = (AppAlert) target;
        // Reported as not having opened an activity.
        boolean wentToActivity = false;
        SliderManager.markSeen(alert, wentToActivity);
    }
  }
}
