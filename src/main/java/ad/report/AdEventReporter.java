/*
 * Turns each ad stage into a single ReportHandler.onEvent call that carries a string map. Three
 * builders fill these maps: buildParams copies an info record, slotParams copies a slot plus the
 * network name, and the failure, bidding and init helpers add codes, types and messages. Many
 * public methods are aliases that reach the same event through the same builder, so different
 * names can produce identical reports. Text values pass through s and numbers through
 * String.valueOf, so no map value is ever null; a null info or slot only leaves keys out.
 */
package ad.report;

import com.lannevel.adx.sdk.tracker.ReportHandler;
import com.lannevel.union.sdk.UnionAd;
import com.lannevel.union.sdk.UnionAdSlot;

import java.util.HashMap;
import java.util.Map;

import ad.feed.AdInfo2;

/**
 * The union SDK's ad events. Every stage of an ad (request, load, cache, show, click, reward,
 * close, download, bidding) becomes one ReportHandler event, named after the stage (ad_request,
 * ad_load_success, ad_show, ad_click, ad_reward_verify, ad_close, ad_error, ad_bidding, ...) and
 * carrying the ad's info record (buildParams) or the slot, network, code and message. The
 * adapters call it under the name of their stage; names meaning the same stage share an event.
 */
public final class AdEventReporter {

    /** The fields of info sent with an event (an empty map for null). */
    public static Map<String, String> buildParams(AdInfo2 info) {
        Map<String, String> map = new HashMap<>();
        // A null info still produces an event, with only the keys added after this point, such as
        // duration or platform.
        if (info == null) {
            return map;
        }
        // Numbers and flags go through String.valueOf and text through s, so an unset text field
        // is sent as an empty string; for example, a null cpm gives cpm="".
        map.put("slot_id", String.valueOf(info.slotId));
        map.put("unit_id", s(info.unitId));
        map.put("source", s(info.source));
        map.put("ad_id", s(info.id));
        map.put("cpm", s(info.cpm));
        map.put("ecpm", String.valueOf(info.ecpm));
        map.put("wf_sort", s(info.wfSort));
        map.put("wf_switch", s(info.wfSwitch));
        map.put("req_count", String.valueOf(info.reqCount));
        map.put("rty_cn", String.valueOf(info.rtyCount));
        map.put("is_force", String.valueOf(info.isForce));
        map.put("is_app", String.valueOf(info.isApp));
        map.put("package", s(info.packageName));
        map.put("cache_time", s(info.cacheTime));
        map.put("fetch_duration", String.valueOf(info.fetchDuration));
        map.put("trans_uuid", s(info.transUuid));
        return map;
    }

    public static Map<String, String> createEventParams(AdInfo2 info) {
        // Returns exactly the map that buildParams builds.
        return buildParams(info);
    }

    private static String s(String v) {
        // Turns null into the empty string; every text value in this class goes through it.
        return v == null ? "" : v;
    }

    private static void ad(String event, AdInfo2 info) {
        // A new map is built for each event, so no two events share a map.
        ReportHandler.onEvent(event, buildParams(info));
    }

    private static void ad(String event, AdInfo2 info, String key, String value) {
        // The extra key goes in after the info fields and would overwrite one of the same name;
        // the keys used, duration and platform, are not among those fields.
        Map<String, String> map = buildParams(info);
        map.put(key, s(value));
        ReportHandler.onEvent(event, map);
    }

    private static Map<String, String> slotParams(UnionAdSlot slot, String platform) {
        Map<String, String> map = new HashMap<>();
        // With a null slot, only source is sent.
        if (slot != null) {
            map.put("slot_id", String.valueOf(slot.getSlotId()));
            map.put("unit_id", s(slot.getUnitId()));
            map.put("cpm", s(slot.getCpm()));
            map.put("wf_sort", s(slot.getWf_sort()));
            map.put("wf_switch", s(slot.getWf_switch()));
            map.put("rty_cn", String.valueOf(slot.getRty_cn()));
        }
        // onSlotFailed and reportRetry pass "", so their events carry an empty source.
        map.put("source", s(platform));
        return map;
    }

    private static void failure(String event, Map<String, String> map, int code, String msg) {
        // Mutates the map it is given; every caller passes a newly built one.
        map.put("code", String.valueOf(code));
        map.put("msg", s(msg));
        ReportHandler.onEvent(event, map);
    }

    private static void failure(long slotId, String platform, int code, String msg) {
        // Only slot_id and source precede code and msg here, while the slot-based overloads also
        // send unit_id, cpm, wf_sort, wf_switch and rty_cn.
        Map<String, String> map = new HashMap<>();
        map.put("slot_id", String.valueOf(slotId));
        map.put("source", s(platform));
        failure("ad_error", map, code, msg);
    }

    /** A bidding result: type names the outcome (third_bidding_win / third_bidding_loss ...). */
    private static void bidding(String platform, long slotId, AdInfo2 info, Object other, String type) {
        Map<String, String> map = buildParams(info);
        map.put("bidding_platform", s(platform));
        map.put("bidding_slot_id", String.valueOf(slotId));
        map.put("type", s(type));
        // The rival's source and cpm are added only when it is a UnionAd with info; a null or any
        // other object adds nothing.
        if (other instanceof UnionAd && ((UnionAd) other).getAdInfo() != null) {
            AdInfo2 o = ((UnionAd) other).getAdInfo();
            map.put("other_source", s(o.source));
            map.put("other_cpm", s(o.cpm));
        }
        // With null info the map holds only bidding_platform, bidding_slot_id and type, plus any
        // other_ keys.
        if (info != null) {
            map.put("report_cpm", s(info.reportCpm));
            map.put("bidding_source", s(info.biddingSource));
        }
        ReportHandler.onEvent("ad_bidding", map);
    }

    /**
     * Builds its own map with no info fields, so no cpm or unit is sent.
     */
    private static void biddingError(String platform, long slotId, String type, String msg) {
        Map<String, String> map = new HashMap<>();
        map.put("source", s(platform));
        map.put("slot_id", String.valueOf(slotId));
        map.put("type", s(type));
        map.put("msg", s(msg));
        ReportHandler.onEvent("ad_bidding_error", map);
    }

    /**
     * Every init report uses the one event name sdk_init; only source, code and msg vary.
     */
    private static void init(String platform, int code, String msg) {
        Map<String, String> map = new HashMap<>();
        map.put("source", s(platform));
        map.put("code", String.valueOf(code));
        map.put("msg", s(msg));
        ReportHandler.onEvent("sdk_init", map);
    }

    /** An internal error of the SDK (a message only). */
    public static void reportError(String msg) {
        // Sent as sdk_error, not ad_error, with no slot or source.
        Map<String, String> map = new HashMap<>();
        map.put("msg", s(msg));
        ReportHandler.onEvent("sdk_error", map);
    }

    /** A slot's cache load or retry that failed. */
    public static void onSlotFailed(UnionAdSlot slot) {
        // Both slot-level events carry the slot fields and an empty source.
        ReportHandler.onEvent("ad_slot_failed", slotParams(slot, ""));
    }

    public static void reportRetry(UnionAdSlot slot) {
        ReportHandler.onEvent("ad_retry", slotParams(slot, ""));
    }

    /**
     * Same event and map as reportClick.
     */
    public static void onAdClick(AdInfo2 info) {
        ad("ad_click", info);
    }

    /**
     * ad_close is sent by onAdClose, reportAdClose, reportClose and reportClosed alike.
     */
    public static void onAdClose(AdInfo2 info) {
        ad("ad_close", info);
    }

    public static void onAdShow(AdInfo2 info) {
        ad("ad_show", info);
    }

    /**
     * Same event as reportDownloadFinish and reportDownloadFinished.
     */
    public static void onDownloadComplete(AdInfo2 info) {
        ad("ad_download_finish", info);
    }

    /**
     * Same event as reportDownloadStart.
     */
    public static void onDownloadStart(AdInfo2 info) {
        ad("ad_download_start", info);
    }

    public static void onFirstShow(AdInfo2 info) {
        ad("ad_first_show", info);
    }

    public static void onSkip(AdInfo2 info) {
        ad("ad_skip", info);
    }

    /**
     * ad_video_complete has five names: onVideoComplete, reportComplete, reportFinish,
     * reportPlayEnd and reportVideoComplete.
     */
    public static void onVideoComplete(AdInfo2 info) {
        ad("ad_video_complete", info);
    }

    public static void reportAdClose(AdInfo2 info) {
        ad("ad_close", info);
    }

    public static void reportAdReady(AdInfo2 info) {
        ad("ad_ready", info);
    }

    /**
     * reportCache and reportCached both send ad_cache; a cache hit is a separate event.
     */
    public static void reportCache(AdInfo2 info) {
        ad("ad_cache", info);
    }

    public static void reportCached(AdInfo2 info) {
        ad("ad_cache", info);
    }

    public static void reportCachedHit(AdInfo2 info) {
        ad("ad_cache_hit", info);
    }

    public static void reportClick(AdInfo2 info) {
        ad("ad_click", info);
    }

    public static void reportClickAction(AdInfo2 info) {
        ad("ad_click_action", info);
    }

    public static void reportClose(AdInfo2 info) {
        ad("ad_close", info);
    }

    public static void reportClosed(AdInfo2 info) {
        ad("ad_close", info);
    }

    public static void reportComplete(AdInfo2 info) {
        ad("ad_video_complete", info);
    }

    public static void reportDismiss(AdInfo2 info) {
        ad("ad_dismiss", info);
    }

    /**
     * ad_download_active is separate from ad_download_start.
     */
    public static void reportDownloadActive(AdInfo2 info) {
        ad("ad_download_active", info);
    }

    public static void reportDownloadClick(AdInfo2 info) {
        ad("ad_download_click", info);
    }

    public static void reportDownloadFinish(AdInfo2 info) {
        ad("ad_download_finish", info);
    }

    public static void reportDownloadFinished(AdInfo2 info) {
        ad("ad_download_finish", info);
    }

    public static void reportDownloadStart(AdInfo2 info) {
        ad("ad_download_start", info);
    }

    /**
     * reportDuplicate and reportDuplicateMaterial both send ad_duplicate.
     */
    public static void reportDuplicate(AdInfo2 info) {
        ad("ad_duplicate", info);
    }

    public static void reportDuplicateMaterial(AdInfo2 info) {
        ad("ad_duplicate", info);
    }

    /**
     * reportExpose and both reportExposure overloads send ad_exposure; only the overload with a
     * long adds duration.
     */
    public static void reportExpose(AdInfo2 info) {
        ad("ad_exposure", info);
    }

    public static void reportExposure(AdInfo2 info) {
        ad("ad_exposure", info);
    }

    public static void reportFinish(AdInfo2 info) {
        ad("ad_video_complete", info);
    }

    public static void reportFirstClick(AdInfo2 info) {
        ad("ad_first_click", info);
    }

    public static void reportInstall(AdInfo2 info) {
        ad("ad_install", info);
    }

    public static void reportInstalled(AdInfo2 info) {
        ad("ad_install", info);
    }

    /**
     * ad_load_success has three names: reportLoad, reportLoadSuccess and reportLoaded.
     */
    public static void reportLoad(AdInfo2 info) {
        ad("ad_load_success", info);
    }

    public static void reportLoadSuccess(AdInfo2 info) {
        ad("ad_load_success", info);
    }

    public static void reportLoaded(AdInfo2 info) {
        ad("ad_load_success", info);
    }

    public static void reportPlayEnd(AdInfo2 info) {
        ad("ad_video_complete", info);
    }

    public static void reportRender(AdInfo2 info) {
        ad("ad_render", info);
    }

    /**
     * reportReward and reportRewardVerify both send ad_reward_verify.
     */
    public static void reportReward(AdInfo2 info) {
        ad("ad_reward_verify", info);
    }

    public static void reportRewardVerify(AdInfo2 info) {
        ad("ad_reward_verify", info);
    }

    /**
     * Same event as onAdShow.
     */
    public static void reportShow(AdInfo2 info) {
        ad("ad_show", info);
    }

    public static void reportSkip(AdInfo2 info) {
        ad("ad_skip", info);
    }

    public static void reportSkipCache(AdInfo2 info) {
        ad("ad_skip_cache", info);
    }

    public static void reportTimeOver(AdInfo2 info) {
        ad("ad_time_over", info);
    }

    public static void reportVideoComplete(AdInfo2 info) {
        ad("ad_video_complete", info);
    }

    /**
     * ad_close_duration is separate from ad_close; the duration is sent as decimal text, so 3500
     * becomes "3500".
     */
    public static void reportCloseDuration(AdInfo2 info, long duration) {
        ad("ad_close_duration", info, "duration", String.valueOf(duration));
    }

    /**
     * ad_show_duration has three names: reportDuration, reportShowDuration and reportWatchTime.
     */
    public static void reportDuration(AdInfo2 info, long duration) {
        ad("ad_show_duration", info, "duration", String.valueOf(duration));
    }

    public static void reportExposure(AdInfo2 info, long duration) {
        ad("ad_exposure", info, "duration", String.valueOf(duration));
    }

    public static void reportShowDuration(AdInfo2 info, long duration) {
        ad("ad_show_duration", info, "duration", String.valueOf(duration));
    }

    /**
     * Video pause reuses the duration key under its own event name.
     */
    public static void reportVideoPause(AdInfo2 info, long duration) {
        ad("ad_video_pause", info, "duration", String.valueOf(duration));
    }

    public static void reportWatchTime(AdInfo2 info, long duration) {
        ad("ad_show_duration", info, "duration", String.valueOf(duration));
    }

    /**
     * onShowFail, reportShowFail and the info overload of reportFailure all send ad_show_fail; the
     * network goes under platform, next to the info's own source.
     */
    public static void onShowFail(AdInfo2 info, String platform) {
        ad("ad_show_fail", info, "platform", platform);
    }

    public static void reportFailure(AdInfo2 info, String platform) {
        ad("ad_show_fail", info, "platform", platform);
    }

    /**
     * NetworkUnavailable.noShow passes null info, so its event carries only platform.
     */
    public static void reportNoShow(AdInfo2 info, String platform) {
        ad("ad_no_show", info, "platform", platform);
    }

    public static void reportNotReady(AdInfo2 info, String platform) {
        ad("ad_not_ready", info, "platform", platform);
    }

    public static void reportShowFail(AdInfo2 info, String platform) {
        ad("ad_show_fail", info, "platform", platform);
    }

    /**
     * reportRequest and reportSlotRequest send ad_request with no cache key.
     */
    public static void reportRequest(UnionAdSlot slot, String platform) {
        ReportHandler.onEvent("ad_request", slotParams(slot, platform));
    }

    public static void reportSlotRequest(UnionAdSlot slot, String platform) {
        ReportHandler.onEvent("ad_request", slotParams(slot, platform));
    }

    /**
     * These four overloads with a boolean add cache="true" or "false" to the same ad_request
     * event.
     */
    public static void reportFetchStart(UnionAdSlot slot, String platform, boolean cache) {
        Map<String, String> map = slotParams(slot, platform);
        map.put("cache", String.valueOf(cache));
        ReportHandler.onEvent("ad_request", map);
    }

    public static void reportLoadStart(UnionAdSlot slot, String platform, boolean cache) {
        Map<String, String> map = slotParams(slot, platform);
        map.put("cache", String.valueOf(cache));
        ReportHandler.onEvent("ad_request", map);
    }

    public static void reportRequestStart(UnionAdSlot slot, String platform, boolean cache) {
        Map<String, String> map = slotParams(slot, platform);
        map.put("cache", String.valueOf(cache));
        ReportHandler.onEvent("ad_request", map);
    }

    public static void reportStart(UnionAdSlot slot, String platform, boolean cache) {
        Map<String, String> map = slotParams(slot, platform);
        map.put("cache", String.valueOf(cache));
        ReportHandler.onEvent("ad_request", map);
    }

    /**
     * Eight slot-based failure names all send ad_error with the slot fields, code and msg; the
     * method name never reaches the report.
     */
    public static void reportNoAd(UnionAdSlot slot, String platform, int code, String msg) {
        failure("ad_error", slotParams(slot, platform), code, msg);
    }

    public static void reportRewardError(UnionAdSlot slot, String platform, int code, String msg) {
        failure("ad_error", slotParams(slot, platform), code, msg);
    }

    public static void reportSlotError(UnionAdSlot slot, String platform, int code, String msg) {
        failure("ad_error", slotParams(slot, platform), code, msg);
    }

    public static void reportAdFailed(UnionAdSlot slot, String platform, int code, String msg) {
        failure("ad_error", slotParams(slot, platform), code, msg);
    }

    public static void reportError(UnionAdSlot slot, String platform, int code, String msg) {
        failure("ad_error", slotParams(slot, platform), code, msg);
    }

    public static void reportLoadError(UnionAdSlot slot, String platform, int code, String msg) {
        failure("ad_error", slotParams(slot, platform), code, msg);
    }

    public static void reportLoadResult(UnionAdSlot slot, String platform, int code, String msg) {
        failure("ad_error", slotParams(slot, platform), code, msg);
    }

    public static void reportPlatformError(UnionAdSlot slot, String platform, int code, String msg) {
        failure("ad_error", slotParams(slot, platform), code, msg);
    }

    /**
     * Five slot-id names send ad_error with only slot_id, source, code and msg; NetworkUnavailable
     * for "hw" with a null slot sends slot_id=0, source=hw and code=60006.
     */
    public static void reportError(long slotId, String platform, int code, String msg) {
        failure(slotId, platform, code, msg);
    }

    public static void reportFailedRequest(long slotId, String platform, int code, String msg) {
        failure(slotId, platform, code, msg);
    }

    public static void reportFailure(long slotId, String platform, int code, String msg) {
        failure(slotId, platform, code, msg);
    }

    public static void reportLoadFailure(long slotId, String platform, int code, String msg) {
        failure(slotId, platform, code, msg);
    }

    public static void reportRequestFail(long slotId, String platform, int code, String msg) {
        failure(slotId, platform, code, msg);
    }

    /**
     * Three names share ad_bidding; the type argument, not the method, tells a win from a loss.
     */
    public static void reportBidding(String platform, long slotId, AdInfo2 info, Object other, String type) {
        bidding(platform, slotId, info, other, type);
    }

    public static void reportBiddingResult(String platform, long slotId, AdInfo2 info, Object other, String type) {
        bidding(platform, slotId, info, other, type);
    }

    public static void reportThirdBidding(String platform, long slotId, AdInfo2 info, Object other, String type) {
        bidding(platform, slotId, info, other, type);
    }

    /**
     * reportBiddingError and the reportError overload that starts with String and long both send
     * ad_bidding_error; which reportError runs depends only on the argument types.
     */
    public static void reportBiddingError(String platform, long slotId, String type, String msg) {
        biddingError(platform, slotId, type, msg);
    }

    public static void reportError(String platform, long slotId, String type, String msg) {
        biddingError(platform, slotId, type, msg);
    }

    /**
     * reportInit and reportSdkInit both send sdk_init.
     */
    public static void reportInit(String platform, int code, String msg) {
        init(platform, code, msg);
    }

    public static void reportSdkInit(String platform, int code, String msg) {
        init(platform, code, msg);
    }

}
