/*
 * A WebChromeClient for an OfferwallPage that swallows console messages and confirms every
 * JavaScript alert without showing it. Once load progress passes a configured threshold, it posts
 * an EventTask of kind 0 to the main thread, which hides the page's container if its host is not
 * active.
 */
package app.ui;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import imagecache.MainThread;

public final class ConsoleWebChromeClient extends WebChromeClient {

  public final int progressThreshold;
  public final OfferwallPage owner;

  public ConsoleWebChromeClient(OfferwallPage e) {
    owner = e;
    ConfigStore settings = SettingsHolder.settings;
    // Threshold comes from the ophs setting, with 20 passed as the default.
    int progress = ConfigStore.getInt("ophs", 20);
    this.progressThreshold = progress;
  }

  @Override
  public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
    String sources = consoleMessage.sourceId();
    int line = consoleMessage.lineNumber();
    String msg = consoleMessage.message();
    return true;
  }



  @Override
  public void onProgressChanged(WebView view, int progress) {
    // Strictly greater: with 20, progress 21 posts the task and 20 does not, and every later
    // update above it posts again.
    if (progress > progressThreshold) {
      EventTask e = new EventTask(this, progress, 0);
      MainThread.post(e);
    }
    super.onProgressChanged(view, progress);
  }

  @Override
  public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    result.confirm();
    return true;
  }
}
