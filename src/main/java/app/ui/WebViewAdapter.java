/*
 * Sizing adapter that builds one BannerContent from a WebView and a string at construction.
 */
package app.ui;

import android.webkit.WebView;

public final class WebViewAdapter extends AdSizing {
  public final androidx.fragment.app.BannerContent adapter;

  public WebViewAdapter(final WebView webView, final String str) {
    this.adapter = new androidx.fragment.app.BannerContent(webView, str, webView);
  }

  @Override
  public final androidx.fragment.app.BannerContent createFragment(final int i, final int i2) {
    // If either argument is zero the result is null; otherwise the same instance built in the
    // constructor is returned every time.
    if (i == 0 || i2 == 0) {
      return null;
    }
    return this.adapter;
  }
}
