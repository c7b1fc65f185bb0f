/*
 * Stand-in for the Pinduoduo (amiibo) ad SDK, which is not served: a rewarded video. The tree only
 * holds it (its Pinduoduo loader fails every request) and calls no member.
 */
package com.xunmeng.amiibo.rewardvideo;

public class RewardVideoAD {
}
