package app.ui;

/**
 * Kind 0 builds the offerwall URL in the background; kind 1 loads it into the page's WebView.
 */
public final class OfferwallTask implements Runnable {
    public final OfferwallPage page;
    public final int kind;

    public OfferwallTask(OfferwallPage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            this.page.loader.get();
        } else {
            this.page.webView.loadUrl((String) this.page.loader.get());
        }
    }
}
