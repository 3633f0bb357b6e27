package app.ui;

/**
 * Lifecycle callbacks; onResize receives the new width and height.
 */
public interface StateListener2 {
    void onShow();
    void onHide();
    void onCancel();
    void onDismiss();
    void onResize(int width, int height);
}
