/*
 * Gathers device environment readings into a string map and hands it to a report callback. The
 * readings cover launcher, band, battery, CPU, debug, emulator, memory, multi-open, network, root,
 * SD card and SIM. Each reading is guarded by its own try block, so a failing source only drops
 * its own key while the rest are still collected. Every value is stored as a string, built by
 * concatenating with an empty string.
 */
package app.net;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

import app.core.SdkManager;
import app.info.band.BandInfo;
import app.info.battery.BatteryInfo;
import app.info.cpu.CpuInfo;
import app.info.debug.DebugInfo;
import app.info.emulator.EmulatorInfo;
import app.info.launcher.LauncherAppInfo;
import app.info.memory.MemoryInfo;
import app.info.multiopen.MoreOpenInfo;
import app.info.root.RootInfo;
import app.info.sdcard.SdcardInfo;
import app.info.sim.SimInfo;
import app.json.KeyInfoJson;

public class ReportRunner {
    /* Collects device environment info; each entry is skipped if its lookup fails. */
    public static void collectInfo(SdkManager.ReportCallback callback) {
        HashMap<String, String> dataListInfo = new HashMap<>();
        try {
            JSONObject infoList = LauncherAppInfo.getInfo();
            Objects.toString(infoList);
            // Only the launcherAppName field is kept, defaulting to an empty string when absent;
            // if getInfo returns null, the optString call throws and the key is skipped.
            dataListInfo.put("launcher_app_info", "" + infoList.optString("launcherAppName", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A null from any getInfo makes toString throw a NullPointerException, which is
            // caught, so that key is simply missing from the map.
            dataListInfo.put("band_info", "" + BandInfo.getInfo().toString());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            dataListInfo.put("battery_info", "" + BatteryInfo.getInfo().toString());
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        try {
            dataListInfo.put("device_cpu_info", "" + CpuInfo.getInfo().toString());
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        try {
            dataListInfo.put("debug_info", "" + DebugInfo.getInfo().toString());
        } catch (Exception e5) {
            e5.printStackTrace();
        }
        try {
            dataListInfo.put("emulator_info", "" + EmulatorInfo.getInfo().toString());
        } catch (Exception e6) {
            e6.printStackTrace();
        }
        try {
            dataListInfo.put("memory_info", "" + MemoryInfo.getInfo().toString());
        } catch (Exception e7) {
            e7.printStackTrace();
        }
        try {
            dataListInfo.put("more_open_info", "" + MoreOpenInfo.getInfo().toString());
        } catch (Exception e8) {
            e8.printStackTrace();
        }
        try {
            // network_info comes from KeyInfoJson rather than from an info class like the other
            // keys.
            dataListInfo.put("network_info", "" + KeyInfoJson.toJson().toString());
        } catch (Exception e9) {
            e9.printStackTrace();
        }
        try {
            // The isRoot result is converted to its string form through concatenation.
            dataListInfo.put("is_root", "" + RootInfo.isRoot());
        } catch (Exception e10) {
            e10.printStackTrace();
        }
        try {
            dataListInfo.put("sdcard_info", "" + SdcardInfo.getInfo().toString());
        } catch (Exception e11) {
            e11.printStackTrace();
        }
        try {
            dataListInfo.put("sim_info", "" + SimInfo.getInfo().toString());
        } catch (Exception e12) {
            e12.printStackTrace();
        }
        // The callback runs synchronously on the calling thread even if every entry failed, in
        // which case it receives an empty map.
        if (callback != null) {
            callback.onReport(dataListInfo);
        }
    }

}
