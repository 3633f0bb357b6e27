package app.ui;

import android.view.View;

import app.manifest.Alert;

/**
 * kind 0 closes a view and 1 reloads a page's WebView; any other value treats target as an Alert.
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
          CloseableView listener = (CloseableView) target;
          listener.close();
          break;
        }
      case 1:
        {
          WebPage overlay = (WebPage) target;
          overlay.webView.reload();
          break;
        }
      default:
        Alert alert = (Alert) target;
        // Reported as not having opened an activity.
        boolean wentToActivity = false;
        AlertActions.onAlertClicked(alert, wentToActivity);
    }
  }
}
