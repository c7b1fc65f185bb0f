/*
 * Stand-in for the Huawei (HMS) ads SDK, which is not served: a rewarded ad. The tree never loads one
 * (its Huawei loader fails every request); show covers the activity with a placeholder and removes it
 * on the main looper.
 */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.view.View;

import adnet.AdNetworks;

public class RewardAd {
    public void setRewardAdListener(RewardAdListener listener) {
    }

    public void show(Activity activity) {
        View cover = AdNetworks.cover(activity);
        AdNetworks.post(() -> AdNetworks.remove(cover));
    }
}
