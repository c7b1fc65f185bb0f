/*
 * Stand-in for the Huawei (HMS) ads SDK, which is not served: the rewarded ad listener. The tree
 * overrides none of its callbacks, so it has none.
 */
package com.huawei.hms.ads.reward;

public class RewardAdListener {
}
