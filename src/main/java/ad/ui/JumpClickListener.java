/*
 * Handles a click that sends the user to another app. It dismisses the dialog, checks whether
 * packageName is installed, and reports the jump to LiquidAdTracker. If the app is installed, it
 * opens url with a VIEW intent, or starts the package's launch activity when url is empty. If the
 * app is missing, it shows a short toast with the text from messageResId.
 */
package ad.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lannevel.adx.sdk.entity.AdItem;
import com.lannevel.adx.sdk.tracker.LiquidAdTracker;

import app.pkg.PackageChecker;

public final class JumpClickListener implements View.OnClickListener {

  public final Dialog dialog;
  public final Context context;
  public final String packageName;
  public final AdItem.Bid bid;
  public final String url;
  public final int messageResId;

  public JumpClickListener(Dialog dialog, Context context, String packageName, AdItem.Bid bid, String url, int messageResId) {
    this.dialog = dialog;
    this.context = context;
    this.packageName = packageName;
    this.bid = bid;
    this.url = url;
    this.messageResId = messageResId;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    boolean installed = PackageChecker.isInstalled(context, packageName);
    // The jump is reported before any launch happens, with 1 if the app is installed and -1 if
    // not, whatever the launch later does.
    LiquidAdTracker.jump(bid, "", url, 0L, installed ? 1 : -1);
    if (installed) {
      Intent intent;
      if (TextUtils.isEmpty(url)) {
        intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package with no launchable activity returns here silently, after the jump has already
        // been reported.
        if (intent == null) {
          return;
        }
      } else {
        intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
      }
      // The same fixed extra goes on both kinds of intent.
      intent.putExtra("com.morgoo.droidplugin_Shake_Off", "com.morgoo.droidplugin_The_Shackles");

      // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
      // not an Activity. If nothing handles the intent, startActivity throws
      // ActivityNotFoundException, and this method does not catch it.
      if (context instanceof Activity) {
        context.startActivity(intent);
      } else {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      }
    } else {
      Toast.makeText(context, context.getText(messageResId), Toast.LENGTH_SHORT).show();
    }
  }
}
