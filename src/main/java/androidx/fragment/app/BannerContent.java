package androidx.fragment.app;

import android.webkit.WebView;

import java.util.HashSet;

import imagecache.PlatformCompat;

/**
 * Holder of a banner's content: view is the view, data its tracking string, webView the WebView of
 * an HTML banner (null for the other kinds). The no-arg form tracks the started activities in data.
 */
public final class BannerContent {
    public Object view;
    public Object data;
    public Object webView;

    public BannerContent() {
        this.data = new HashSet();
    }

    public BannerContent(Object view, Object data, int kind) {
        this.view = view;
        this.data = data;
    }

    public BannerContent(Object view, Object data, Object webView) {
        this.view = view;
        this.data = data;
        this.webView = webView;
    }

    /** On resume: resumes the WebView of an HTML banner. */
    public void resumeWebView() {
        if (this.webView instanceof WebView) {
            PlatformCompat.get().resumeWebView((WebView) this.webView);
        }
    }

    /** On pause: pauses the WebView of an HTML banner. */
    public void pauseWebView() {
        if (this.webView instanceof WebView) {
            PlatformCompat.get().pauseWebView((WebView) this.webView);
        }
    }

    public static void noop() {
    }
}
