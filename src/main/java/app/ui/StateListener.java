package app.ui;

/**
 * Listener for state changes.
 */

public interface StateListener {
  /**
   * Called when the view is shown; the other two methods report hiding and dismissal.
   */
  void onShow();

  void onHide();

  void onDismiss();
}
