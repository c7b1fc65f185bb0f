/*
 * Defines the single no-argument hook that click listeners can run after closing a dialog.
 */
package ad.ui;

public interface ActionCallback {

  void onAction();
}
