package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.webkit.WebView;

import app.manifest.AppAlert;
import app.util.AppBrainUtils;

/**
 * The app alert's web dialog: a WebView showing the alert's page (field author). close:// cancels
 * it and other links are handled as alert actions once the page has loaded (ScreenWebViewClient
 * kind 1).
 */
public final class AlertWebDialog extends Dialog {
    public final AppAlert source;
    public WebView webView;
    public boolean cancelled;
    public boolean finished;
    public boolean pageLoaded;
    public boolean failed;
    public Runnable loadedCallback;

    public AlertWebDialog(Activity activity, AppAlert alert) {
        super(activity);
        setOwnerActivity(activity);
        this.source = alert;
    }

    public static void setUp(AlertWebDialog dialog) {
        Activity activity = dialog.getOwnerActivity();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setOnCancelListener(new DismissListener(dialog));
        dialog.webView = AppBrainUtils.createWebView(activity);
        if (dialog.webView == null) {
            dialog.failed = true;
            return;
        }
        AppBrainUtils.configureWebView(dialog.webView);
        dialog.webView.setWebViewClient(new ScreenWebViewClient(dialog, activity, 1));
        dialog.webView.setWebChromeClient(new QuietChromeClient());
        dialog.setContentView(dialog.webView);
        dialog.webView.loadUrl(dialog.source.author);
    }
}
