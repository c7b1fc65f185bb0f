/*
 * Stand-in for the Pangle (CSJ, ByteDance) ad SDK, which is not served: an ad request (the ad count sets how many ads a load hands back).
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId;
    private String mediaExtra;
    private int adCount = 1;

    public String getCodeId() {
        return codeId;
    }

    public String getMediaExtra() {
        return mediaExtra;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = Math.max(1, adCount);
            return this;
        }

        /**
         * In this stub, setAdLoadType and every setter below it except setMediaExtra drop their
         * argument, while the SDK's slot records these values for the request.
         */
        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            slot.mediaExtra = extra;
            return this;
        }

        public Builder setExt(String ext) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
