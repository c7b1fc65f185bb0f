package com.lannevel.adx.sdk.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.adx.sdk.UnionCustomController;

/**
 * Device identifiers handed to the network SDKs. They come only from what the app supplied at
 * initialisation (UnionCustomController, OAID, device id); the SDK reads no hardware ids itself,
 * so IMEI and MAC are always empty.
 */
public class GlobalConfig {

    private static UnionCustomController controller() {
        return AdTool.getAdTool().getCustomController();
    }

    public static String getOAID() {
        UnionCustomController c = controller();
        String oaid = c != null ? c.getDevOaid() : null;
        if (TextUtils.isEmpty(oaid)) {
            oaid = AdTool.getAdTool().getOaid();
        }
        return oaid == null ? "" : oaid;
    }

    public static String getAndroidId() {
        UnionCustomController c = controller();
        String id = c != null ? c.getDevAndroidId() : null;
        return id == null ? "" : id;
    }

    public static String getImei() {
        return "";
    }

    public static String getMac() {
        return "";
    }

    /** The app's device id, else the Android id the app supplied. */
    public static String getDeviceId(Context context) {
        String id = AdTool.getAdTool().getDeviceId();
        return TextUtils.isEmpty(id) ? getAndroidId() : id;
    }

    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }
}
