/*
 * WebChromeClient that swallows page console messages and JavaScript alerts.
 */
package app.ui;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class QuietChromeClient extends WebChromeClient {
    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        consoleMessage.sourceId();
        consoleMessage.lineNumber();
        consoleMessage.message();
        // Returning true marks the message handled, so WebView does not log it.
        return true;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // The alert is confirmed immediately and true suppresses the default dialog, so the script
        // continues without user input.
        jsResult.confirm();
        return true;
    }
}
