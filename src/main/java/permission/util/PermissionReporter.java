/*
 * Sends an analytics event listing the permissions the user has refused and records in MmkvUtil
 * whether location or storage was among them. The current Activity comes from ActivityTracker. The
 * list comes from PermissionUtils: every non-granted permission for the never-ask-again case,
 * otherwise only those that still show a rationale.
 */
package permission.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.Analytics;
import app.util3.ActivityTracker;
import app.util3.Logger;
import app.util3.MmkvUtil;

public class PermissionReporter {


    public static void reportDeniedPermissions(boolean isNeverAskAgain, String[] permissions) {
        Map<String, String> values = new HashMap<>();
        if (isNeverAskAgain) {
            // This holds every requested permission that is not granted, not only the permanently
            // refused ones; with no current Activity it is empty and an event with an empty value
            // is still sent.
            List<String> denied = PermissionUtils.getDeniedPermissions(ActivityTracker.getInstance().getActivity(), permissions);
            if (denied==null)return;
            // Each name is followed by a comma, the last one included, so CAMERA and
            // ACCESS_FINE_LOCATION give "...CAMERA,...ACCESS_FINE_LOCATION,".
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < denied.size(); i++) {
                stringBuilder.append(denied.get(i));
                stringBuilder.append(",");
            }
            values.put("denied_permission", stringBuilder.toString());
            Logger.logEvent("applog", "reportPermissionDenied:" + stringBuilder.toString());
            // These are substring tests on the joined text; the flags are only ever set to true
            // here, never cleared.
            if (stringBuilder.toString().contains("ACCESS_FINE_LOCATION") || stringBuilder.toString().contains("ACCESS_COARSE_LOCATION")) {
                MmkvUtil.putBoolean("denied_location", true);
            }
            if (stringBuilder.toString().contains("WRITE_EXTERNAL_STORAGE")) {
                MmkvUtil.putBoolean("denied_file", true);
            }
            Analytics.logEvent("b_denied_neveraskagain", values);
        } else {
            // Only permissions that are not granted and for which Android would still show a
            // rationale, that is, refused without never-ask-again.
            List<String> denied = PermissionUtils.getRationalePermissions(ActivityTracker.getInstance().getActivity(), permissions);
            if (denied==null)return;
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < denied.size(); i++) {
                stringBuilder.append(denied.get(i));
                stringBuilder.append(",");
            }
            values.put("denied_permission", stringBuilder.toString());
            Logger.logEvent("applog", "reportPermissionDenied2:" + stringBuilder.toString());
            if (stringBuilder.toString().contains("ACCESS_FINE_LOCATION") || stringBuilder.toString().contains("ACCESS_COARSE_LOCATION")) {
                MmkvUtil.putBoolean("denied_location", true);
            }
            if (stringBuilder.toString().contains("WRITE_EXTERNAL_STORAGE")) {
                MmkvUtil.putBoolean("denied_file", true);
            }
            Analytics.logEvent("b_denied_permission", values);
        }
    }

}
