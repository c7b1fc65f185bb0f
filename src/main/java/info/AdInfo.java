/*
 * Collects the device's network facts into an ordered map: the connection type always, and the
 * carrier code, carrier name and roaming flag only when a telephony service is available.
 */
package info;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.LinkedHashMap;
import java.util.Map;

import app.android.AppContextHolder;
import app.report.NetworkUtils;

/**
 * Network facts of the risk SDK's device report.
 */
public class AdInfo {

    /**
     * {"type": wifi/4g/..., "operator", "operator_name", "roaming"}.
     */
    public static Map<String, Object> getInfo() {
        Context context = AppContextHolder.getContext();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("type", NetworkUtils.getNetworkType(context));
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service the map holds only "type".
        if (tm != null) {
            info.put("operator", tm.getNetworkOperator());
            info.put("operator_name", tm.getNetworkOperatorName());
            info.put("roaming", tm.isNetworkRoaming());
        }
        return info;
    }
}
