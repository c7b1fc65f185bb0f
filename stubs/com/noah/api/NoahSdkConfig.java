/*
 * Stand-in for the Noah ad SDK, which is not served: the SDK configuration (not read: nothing is
 * collected).
 */
package com.noah.api;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.List;

public class NoahSdkConfig {
    public static class Builder {
        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder setOuterSettings(NoahOuterSettings settings) {
            return this;
        }

        public NoahSdkConfig build() {
            return new NoahSdkConfig();
        }
    }

    public interface NoahOuterSettings {
        List<PackageInfo> getInstalledPackages(PackageManager pm, int flags);

        String getDeviceId(TelephonyManager tm);

        String getDeviceId(TelephonyManager tm, int slotId);

        String getImei(TelephonyManager tm);

        String getImei(TelephonyManager tm, int slotId);

        String getMacAddress(WifiInfo wifiInfo);

        byte[] getHardwareAddress(NetworkInterface networkInterface);

        String getOAID();

        String getOAID2();

        boolean grantOaidPermission();
    }
}
