package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.AppBrainUtils;

/**
 * WebViewClient of the offerwall page: store links open on the device.
 */
public final class OfferwallWebViewClient extends WebViewClient {
    public final OfferwallPage page;

    public OfferwallWebViewClient(OfferwallPage page) {
        this.page = page;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load non-store links itself.
        if (!url.startsWith("market://")) {
            return false;
        }
        try {
            this.page.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            AppBrainUtils.reportWarningMessage("Couldn't open " + url);
        }
        return true;
    }
}
