/*
 * Reports the shared-storage mount state and, when it is mounted, the size and free space of the
 * volume that holds the app's external files directory.
 */
package app.info.sdcard;

import android.os.Environment;
import android.os.StatFs;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import app.android.AppContextHolder;

public class SdcardInfo {

    /**
     * Shared-storage state and, when mounted, the total and free bytes of the app's external dir.
     */
    public static JSONObject getInfo() throws JSONException {
        JSONObject json = new JSONObject();
        String state = Environment.getExternalStorageState();
        json.put("state", state);
        // getExternalFilesDir can return null when the storage is unavailable, so both conditions
        // guard the StatFs call.
        File dir = AppContextHolder.getContext().getExternalFilesDir(null);
        if (Environment.MEDIA_MOUNTED.equals(state) && dir != null) {
            // StatFs measures the whole filesystem under this path, not just the app's own
            // directory.
            StatFs stat = new StatFs(dir.getAbsolutePath());
            json.put("total", stat.getTotalBytes());
            json.put("free", stat.getAvailableBytes());
        }
        return json;
    }
}
