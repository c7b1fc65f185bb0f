/*
 * Finds the default home-screen app by resolving a MAIN intent with the HOME category and reports
 * its label and package as JSON.
 */
package app.info.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.json.JSONException;
import org.json.JSONObject;

import app.android.AppContextHolder;

public class LauncherAppInfo {

    /**
     * The default home app: {"launcherAppName", "launcherPackage"}; empty when none is set.
     */
    public static JSONObject getInfo() throws JSONException {
        Context context = AppContextHolder.getContext();
        PackageManager pm = context.getPackageManager();
        JSONObject json = new JSONObject();
        // resolveActivity returns a single best match, so only one home app is reported even when
        // several are installed.
        ResolveInfo home = pm.resolveActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), PackageManager.MATCH_DEFAULT_ONLY);
        // When nothing resolves, both keys are left out rather than set to empty values.
        if (home != null && home.activityInfo != null) {
            json.put("launcherAppName", String.valueOf(home.loadLabel(pm)));
            json.put("launcherPackage", home.activityInfo.packageName);
        }
        return json;
    }
}
