/*
 * Gathers CPU facts into JSON: the hardware name from AdInfo's /proc/cpuinfo reader, the build's
 * supported ABIs, the runtime core count and the sysfs maximum frequency of cpu0.
 */
package app.info.cpu;

import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.FileReader;

import app.report.AdInfo;

public class CpuInfo {

    /**
     * Hardware name, ABIs, core count and the maximum clock of cpu0 in kHz (-1 unknown).
     */
    public static JSONObject getInfo() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("hardware", AdInfo.getCpuInfo());
        json.put("abis", new JSONArray(Build.SUPPORTED_ABIS));
        // availableProcessors counts the cores available to the VM at this moment.
        json.put("cores", Runtime.getRuntime().availableProcessors());
        long maxFreq = -1;
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            // Any failure is swallowed and leaves max_freq at -1, whether the file is missing, its
            // first line is null (trim then throws) or the text is not a number.
            maxFreq = Long.parseLong(reader.readLine().trim());
        } catch (Exception ignored) {
        }
        json.put("max_freq", maxFreq);
        return json;
    }
}
