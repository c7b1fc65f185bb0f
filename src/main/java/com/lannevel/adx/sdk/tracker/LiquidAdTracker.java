package com.lannevel.adx.sdk.tracker;

import com.lannevel.adx.sdk.entity.AdItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracking of ADX creatives: each stage of a bid's life (fill, show, impression, exposure,
 * completion, skip, countdown end, click-through) goes to ReportHandler as "adx_<stage>" with
 * the bid's uuid and slot.
 */
public class LiquidAdTracker {

    private static Map<String, String> params(AdItem.Bid bid) {
        Map<String, String> map = new HashMap<>();
        if (bid != null) {
            map.put("uuid", bid.getUuid() == null ? "" : bid.getUuid());
            map.put("slot_id", String.valueOf(bid.getSlotId()));
            map.put("ad_system", bid.getAdSystem() == null ? "" : bid.getAdSystem());
        }
        return map;
    }

    public static void fill(AdItem.Bid bid) {
        ReportHandler.onEvent("adx_fill", params(bid));
    }

    public static void show(AdItem.Bid bid) {
        ReportHandler.onEvent("adx_show", params(bid));
    }

    public static void impress(AdItem.Bid bid) {
        ReportHandler.onEvent("adx_impress", params(bid));
    }

    public static void exposure(AdItem.Bid bid, long duration) {
        Map<String, String> map = params(bid);
        map.put("duration", String.valueOf(duration));
        ReportHandler.onEvent("adx_exposure", map);
    }

    public static void complete(AdItem.Bid bid) {
        ReportHandler.onEvent("adx_complete", params(bid));
    }

    public static void skip(AdItem.Bid bid) {
        ReportHandler.onEvent("adx_skip", params(bid));
    }

    public static void timeover(AdItem.Bid bid) {
        ReportHandler.onEvent("adx_timeover", params(bid));
    }

    /**
     * A click that leaves the ad: packageName of the app to open or install, url of the landing
     * page, delay before the jump, installed (1) / not installed (-1) / unknown (0).
     */
    public static void jump(AdItem.Bid bid, String packageName, String url, long delay, int installed) {
        Map<String, String> map = params(bid);
        map.put("package", packageName == null ? "" : packageName);
        map.put("url", url == null ? "" : url);
        map.put("delay", String.valueOf(delay));
        map.put("installed", String.valueOf(installed));
        ReportHandler.onEvent("adx_jump", map);
    }
}
