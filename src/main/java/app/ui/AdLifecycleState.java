/*
 * Lists four ad lifecycle events: created, creation failed, dismissed, and ad clicked.
 */
package app.ui;

public enum AdLifecycleState {
  CREATED,

  CREATION_FAILED,

  DISMISSED,

  AD_CLICKED
}
