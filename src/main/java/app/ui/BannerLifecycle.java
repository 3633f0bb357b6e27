/*
 * Callbacks a banner receives for resume, attach, pause, visibility and resizing.
 */
package app.ui;

public interface BannerLifecycle {
    void onResume();
    void onAttached();
    void onPause();
    void onVisible();
    void onResize(int width, int height);
}
