package androidx.fragment.app;

import android.webkit.WebView;

import java.util.HashSet;

import imagecache.PlatformCompat;

/**
 * Holder of a banner's content: c is the view, d its tracking string, e the WebView of an HTML
 * banner (null for the other kinds). The no-arg form tracks the started activities in d.
 */
public final class h_2 {
    public Object c;
    public Object d;
    public Object e;

    public h_2() {
        this.d = new HashSet();
    }

    public h_2(Object c, Object d, int kind) {
        this.c = c;
        this.d = d;
    }

    public h_2(Object c, Object d, Object e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    /** On show: resumes the WebView of an HTML banner. */
    public void h() {
        if (this.e instanceof WebView) {
            PlatformCompat.get().resumeWebView((WebView) this.e);
        }
    }

    /** On cancel: pauses the WebView of an HTML banner. */
    public void e() {
        if (this.e instanceof WebView) {
            PlatformCompat.get().pauseWebView((WebView) this.e);
        }
    }

    public static void f() {
    }
}
