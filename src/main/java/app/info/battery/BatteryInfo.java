/*
 * Builds a JSON snapshot of the battery from the sticky ACTION_BATTERY_CHANGED broadcast, read
 * through the shared application context, in one static call that keeps no state between calls.
 */
package app.info.battery;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.android.AppContextHolder;

public class BatteryInfo {

    /**
     * The last battery broadcast: level, scale, status, plug, temperature (0.1 °C), voltage (mV).
     * Without a broadcast (none sticky yet) each field has its default, -1.
     */
    public static JSONObject getInfo() throws JSONException {
        // Registering a null receiver registers nothing and only returns the current sticky
        // broadcast, so there is nothing to unregister afterwards.
        Intent battery = AppContextHolder.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Putting an empty Intent in place of null lets the six reads below run without null
        // checks.
        if (battery == null) {
            battery = new Intent();
        }
        JSONObject json = new JSONObject();
        // Level and scale are kept raw, so the charge fraction is level over scale, e.g. 57 of 100
        // is 57 percent.
        json.put("level", battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1));
        json.put("scale", battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1));
        json.put("status", battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1));
        json.put("plugged", battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1));
        json.put("temperature", battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1));
        json.put("voltage", battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1));
        return json;
    }
}
