package adutil;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.lannevel.adx.sdk.LiquidAdDownloadListener;
import com.lannevel.adx.sdk.entity.AdItem;
import com.lannevel.adx.sdk.tracker.ReportHandler;

import java.util.HashMap;
import java.util.Map;

/** Checks and click handling of ADX bids (creatives). */
public final class AdBidHelper {

    /** A bid with a native creative (at least one asset). */
    public static boolean isNativeAd(AdItem.Bid bid) {
        return bid != null && bid.getAdmnative() != null && bid.getAdmnative().getAssets() != null
                && !bid.getAdmnative().getAssets().isEmpty();
    }

    /** A bid that can be shown: a native creative with an id. */
    public static boolean isBidValid(AdItem.Bid bid) {
        return isNativeAd(bid) && !TextUtils.isEmpty(bid.getUuid());
    }

    /**
     * A click on the creative (clickArea: 0 the main area, 1 the card): reported as "adx_click",
     * then the landing page is opened; for an app ad (action 2) the download listener hears that
     * its download page opened.
     */
    public static void reportClick(View view, AdItem.Bid bid, int clickArea, LiquidAdDownloadListener listener) {
        if (bid == null || view == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uuid", bid.getUuid() == null ? "" : bid.getUuid());
        params.put("slot_id", String.valueOf(bid.getSlotId()));
        params.put("click_area", String.valueOf(clickArea));
        ReportHandler.onEvent("adx_click", params);
        String url = isNativeAd(bid) ? bid.getAdmnative().getAssets().get(0).getLandingUrl() : null;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = view.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            if (bid.getAction() == 2 && listener != null) {
                listener.onDownloadStart();
            }
        } catch (ActivityNotFoundException e) {
            ReportHandler.onEvent("adx_click_fail", params);
        }
    }
}
