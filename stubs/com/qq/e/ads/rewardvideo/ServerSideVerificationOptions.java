/*
 * Stand-in for the Tencent GDT (YLH) ad SDK, which is not served: server-side reward verification options (not
 * read: rewards are granted on the device).
 */
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public static class Builder {
        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String customData) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
