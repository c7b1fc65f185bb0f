package com.lannevel.union.sdk.utils;

import com.lannevel.adx.sdk.AdTool;
import com.lannevel.union.sdk.UnionAdSlot;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The extra data sent with a rewarded request for server-side reward verification: a new
 * transaction id (transUuid) plus app, slot, unit and device; the network passes it back to the
 * ad server with its reward callback.
 */
public class ExtraParamsUtils {

    public static String getExtraParams(String appId, UnionAdSlot slot) {
        JSONObject json = new JSONObject();
        try {
            json.put("transUuid", UUID.randomUUID().toString());
            json.put("app_id", appId == null ? "" : appId);
            json.put("device_id", AdTool.getAdTool().getDeviceId());
            if (slot != null) {
                json.put("slot_id", slot.getSlotId());
                json.put("unit_id", slot.getUnitId());
                json.put("is_force", slot.isIs_force());
            }
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
