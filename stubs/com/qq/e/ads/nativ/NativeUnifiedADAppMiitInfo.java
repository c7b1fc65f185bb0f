/*
 * Stand-in for the Tencent GDT (YLH) ad SDK, which is not served: the app details of an app-download ad
 * (placeholder ads are not app ads).
 */
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    public String getAppName() {
        return null;
    }
}
