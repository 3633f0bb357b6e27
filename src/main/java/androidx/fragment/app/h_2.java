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
    public final int kind;

    public h_2() {
        this.d = new HashSet();
        this.kind = 0;
    }

    public h_2(Object c, Object d, int kind) {
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    public h_2(Object c, Object d, Object e) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.kind = 0;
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
