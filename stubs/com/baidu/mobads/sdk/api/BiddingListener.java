/*
 * Stand-in for the Baidu (mobads) ad SDK, which is not served: the answer to a bidding result report (never
 * called: nothing is sent).
 */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean success, String msg, HashMap<String, Object> remoteParams);
}
