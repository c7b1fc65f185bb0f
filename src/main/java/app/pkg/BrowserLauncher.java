/*
 * Opens a URL with ACTION_VIEW, preferring an installed browser from a fixed package list and
 * otherwise leaving the choice to the system. The list is tried in a rotated order that starts at
 * a random entry. openUrl builds the intent and hands it to launchBrowser, which checks each
 * package through PackageChecker against the activity held by ActivityTracker.
 */
package app.pkg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.util3.ActivityTracker;

public class BrowserLauncher {


    public static final String[] browserPackages = {"com.android.browser", "org.mozilla.firefox", "com.tencent.mtt", "com.baidu.searchbox",
            "com.baidu.searchbox.lite", "com.baidu.hao123", "com.UCMobile", "com.qihoo.browser", "com.ijinshan.browser_fast", "sogou.mobile.explorer", "mixiaba.com.Browser"
    };

    public static void openUrl(Context context, String url) {
        Intent tmpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        launchBrowser(context, tmpIntent);
    }

    // Tries the known browsers starting at a random index, then falls back to the system chooser
    public static void launchBrowser(Context context, Intent intent) {
        // With 11 entries and Math.random() returning 0.5, startIndex is 5, so the loop tries
        // indices 5 to 10 and then 0 to 4, reaching every entry once.
        int startIndex = (int) (Math.random() * browserPackages.length);
        for (int i = 0; i < browserPackages.length; i++) {
            int curIdx = (i + startIndex) % browserPackages.length;
            boolean isInstalled = PackageChecker.isPackageInstalled(ActivityTracker.getInstance().getActivity(), browserPackages[curIdx]);
            if (isInstalled) {
                try {
                    intent.setPackage(browserPackages[curIdx]);
                    // NEW_TASK lets startActivity work from a non-activity context; setFlags
                    // replaces any flags the caller set.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {

                }
            }
        }
        // Clears the package left by a failed attempt so the system can resolve any handler; an
        // exception from this last startActivity is not caught and reaches the caller.
        intent.setPackage(null);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


}
