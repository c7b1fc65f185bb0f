package app.info.multiopen;

import android.content.Context;
import android.os.Process;

import org.json.JSONException;
import org.json.JSONObject;

import app.android.AppContextHolder;
import app.pkg.CheatStatusChecker;
import detect.EnvironmentChecker;

public class MoreOpenInfo {

    /**
     * Signs of a cloned / virtual-app copy: the Android user (dual apps run as a second user),
     * a data directory outside the package's own, and mapped files of a virtual-app host.
     */
    public static JSONObject getInfo() throws JSONException {
        Context context = AppContextHolder.getContext();
        String dataDir = context.getApplicationInfo().dataDir;
        boolean foreignDir = dataDir != null && !dataDir.contains(context.getPackageName());
        boolean hostMapped = CheatStatusChecker.hasVirtualAppMap() || EnvironmentChecker.isLoadedByOtherPackage(context.getPackageName());
        int userId = Process.myUid() / 100000;
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("data_dir", dataDir);
        json.put("is_more_open", foreignDir || hostMapped);
        return json;
    }
}
