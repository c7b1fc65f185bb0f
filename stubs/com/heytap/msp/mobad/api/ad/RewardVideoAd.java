/*
 * Stand-in for the Heytap (OPPO) mobad SDK, which is not served: a rewarded video. The tree never
 * loads one (its OPPO loader fails every request), so it is never ready.
 */
package com.heytap.msp.mobad.api.ad;

public class RewardVideoAd {
    public boolean isReady() {
        return false;
    }
}
