/*
 * Stand-in for the Kuaishou (KS) ad SDK, which is not served: a rewarded video; show covers the activity, then
 * reports play start, play end, reward verified and page dismissed.
 */
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.Map;

public interface KsRewardVideoAd {
    boolean isAdEnable();

    int getECPM();

    void setBidEcpm(long bidEcpm, long lossBidEcpm);

    void reportAdExposureFailed(int status, AdExposureFailedReason reason);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardVerify(Map<String, Object> extraInfo);

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
