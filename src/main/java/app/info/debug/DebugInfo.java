/*
 * Collects debugging indicators into one JSON object: the runtime debugger flag, the manifest
 * debuggable bit, the tracer pid reported by the kernel, and the adb and developer-option switches
 * checked by CheatStatusChecker. tracerPid is public and can also be called on its own.
 */
package app.info.debug;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.FileReader;

import app.android.AppContextHolder;
import app.pkg.CheatStatusChecker;

public class DebugInfo {

    /**
     * Debugger attached, app debuggable, tracer pid, adb and developer settings.
     */
    public static JSONObject getInfo() throws JSONException {
        Context context = AppContextHolder.getContext();
        JSONObject json = new JSONObject();
        json.put("debugger_connected", Debug.isDebuggerConnected());
        // FLAG_DEBUGGABLE is a single bit of the flags mask, so any nonzero result of the AND
        // means the debuggable bit is set.
        json.put("debuggable", (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        json.put("tracer_pid", tracerPid());
        json.put("adb_enabled", CheatStatusChecker.isUsbDebugOpen(context));
        json.put("development_settings", CheatStatusChecker.isDevelopmentSettingOpen(context));
        return json;
    }

    /**
     * TracerPid of /proc/self/status: the pid of a process tracing this one, 0 none, -1 unknown.
     */
    public static int tracerPid() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("TracerPid:")) {
                    // The prefix "TracerPid:" is 10 characters, so substring(10) leaves the value
                    // with its whitespace, e.g. "TracerPid:\t0" gives 0.
                    return Integer.parseInt(line.substring(10).trim());
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when the file cannot be read, the line is absent or its value is not a number.
        return -1;
    }
}
