package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppBrainUtils;
import imagecache.LocaleInfo;

/**
 * Screen "redirect": follows an ad's click URL ("url") in a hidden WebView until it reaches a
 * store link, which is opened on the device. A progress bar shows meanwhile, an error view on
 * failure (a tap reloads), and the page itself when the redirect times out.
 */
public final class RedirectContent extends DialogContent {
    public String lastUrl;
    public String adUnit;
    public View errorView;
    public boolean hasError;
    public boolean completed;
    public boolean shown;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object token = new Object();
    public WebView webView;
    public View view;

    public RedirectContent(ScreenHost host) {
        super(host);
    }

    @Override
    public View createView(Bundle args, Bundle savedInstanceState) {
        this.adUnit = args.getString("url");
        this.webView = AppBrainUtils.createWebView(this.themedContext);
        if (this.adUnit == null || this.webView == null) {
            return null;
        }
        AppBrainUtils.configureWebView(this.webView);
        this.view = this.webView;
        this.webView.setVisibility(View.INVISIBLE);
        ProgressBar progressBar = new ProgressBar(this.themedContext);
        progressBar.setIndeterminate(true);
        this.webView.setWebViewClient(new ScreenWebViewClient(this, progressBar, 0));
        TextView error = new TextView(this.themedContext);
        error.setText(LocalizedStrings.get(LocaleInfo.current().language, 25));
        error.setVisibility(View.GONE);
        error.setOnClickListener(new ClickListener(1, this));
        this.errorView = error;
        RelativeLayout layout = ScreenHelper.wrapWithOverlay(this.webView, progressBar);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(error, params);
        this.webView.loadUrl(this.adUnit);
        return layout;
    }

    @Override
    public String getTrackingName() {
        return "redirect";
    }

    @Override
    public void onDestroy() {
        this.handler.removeCallbacksAndMessages(this.token);
        this.webView.stopLoading();
    }

    public boolean isCompleted() {
        return this.completed;
    }

    /** A store link ends the redirect: it is opened on the device and the screen closes. */
    public static boolean handleUrl(RedirectContent redirect, String url) {
        if (redirect.completed || url == null
                || !(url.startsWith("market://") || url.startsWith("https://play.google.com/store/"))) {
            return false;
        }
        redirect.completed = true;
        redirect.handler.removeCallbacksAndMessages(redirect.token);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            redirect.getActivity().startActivity(intent);
        } catch (Exception e) {
            AppBrainUtils.reportWarningMessage("Couldn't open " + url);
        }
        redirect.close();
        return true;
    }

    /** The redirect timed out: no more timers run. */
    public void prepare() {
        this.completed = true;
    }

    public boolean isLoading() {
        return this.webView.getProgress() < 100;
    }

    public String getSlot() {
        return this.lastUrl;
    }

    /** Shows the page reached so far. */
    public void display() {
        this.view.setVisibility(View.VISIBLE);
    }
}
