/*
 * Closes a dialog when the view is clicked, then runs an optional callback.
 */
package ad.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissCallbackClickListener implements View.OnClickListener {

  public final Dialog dialog;
  public final ActionCallback callback;

  public DismissCallbackClickListener(Dialog dialog, ActionCallback callback) {
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override
  public final void onClick(View view) {
    // The dialog is dismissed before the callback runs, and a null callback means a click only
    // closes the dialog.
    dialog.dismiss();
    if (this.callback != null) {
      this.callback.onAction();
    }
  }

}
