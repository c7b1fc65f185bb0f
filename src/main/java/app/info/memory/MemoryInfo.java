/*
 * Reports system RAM from ActivityManager and this app's heap ceiling from the Java runtime as
 * JSON.
 */
package app.info.memory;

import android.app.ActivityManager;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.android.AppContextHolder;

public class MemoryInfo {

    /**
     * System RAM (total, available, low flag) and this app's heap limit, in bytes.
     */
    public static JSONObject getInfo() throws JSONException {
        ActivityManager am = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place, so totalMem and availMem hold values
        // only after this call.
        am.getMemoryInfo(mi);
        JSONObject json = new JSONObject();
        json.put("total", mi.totalMem);
        json.put("available", mi.availMem);
        json.put("low", mi.lowMemory);
        // maxMemory is the heap limit of this process, not device RAM.
        json.put("heap_max", Runtime.getRuntime().maxMemory());
        return json;
    }
}
