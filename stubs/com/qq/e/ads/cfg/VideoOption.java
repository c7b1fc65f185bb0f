/*
 * Stand-in for the Tencent GDT (YLH) ad SDK, which is not served: video playback options (not read: placeholder ads
 * play no video).
 */
package com.qq.e.ads.cfg;

public class VideoOption {
    public static final class AutoPlayPolicy {
        public static final int ALWAYS = 1;
    }

    public static final class Builder {
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public Builder setEnableDetailPage(boolean enable) {
            return this;
        }

        public Builder setEnableUserControl(boolean enable) {
            return this;
        }

        public Builder setNeedCoverImage(boolean need) {
            return this;
        }

        public Builder setNeedProgressBar(boolean need) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
