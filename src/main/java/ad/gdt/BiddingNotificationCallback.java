/*
 * Receives the ssp SDK's reply to a bidding win or loss notice and only logs it, marked as
 * accepted or refused and followed by the message; the remote params are not read.
 */
package ad.gdt;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.lannevel.adx.sdk.tracker.report.util.BLogger;

import java.util.HashMap;

/** Logs Baidu's answer to a bidding win / loss notice. */
final class BiddingNotificationCallback implements BiddingListener {

    @Override
    public void onBiddingResult(boolean success, String msg, HashMap<String, Object> remoteParams) {
        BLogger.d("UAD_BIDDING_LOG", "ssp bidding notice " + (success ? "accepted" : "refused") + ": " + msg);
    }
}
