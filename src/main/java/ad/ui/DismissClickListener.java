/*
 * Closes the given dialog on any click of the view it is attached to. onClick uses only the
 * dialog.
 */
package ad.ui;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

  public final Dialog dialog;
  public final ActionCallback callback;

  public DismissClickListener(Dialog dialog, ActionCallback callback) {
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
