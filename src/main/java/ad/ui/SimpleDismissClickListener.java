/*
 * Dismisses its one dialog when the view is clicked, with no callback or other side effect.
 */
package ad.ui;

import android.app.Dialog;
import android.view.View;

public final class SimpleDismissClickListener implements View.OnClickListener {

  public final Dialog dialog;

  public SimpleDismissClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
