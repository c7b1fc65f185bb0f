/*
 * Stand-in for the Baidu (mobads) ad SDK, which is not served: the feed ad behind a NativeResponse.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;

import adnet.AdNetworks;

public class XAdNativeResponse implements NativeResponse {
    XAdNativeResponse() {
    }

    public void setAdDislikeListener(AdDislikeListener listener) {
    }

    @Override
    public String getTitle() {
        return "广告";
    }

    @Override
    public String getDesc() {
        return "广告";
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public List<String> getMultiPicUrls() {
        return null;
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public String getECPMLevel() {
        return String.valueOf(AdNetworks.ecpm("baidu"));
    }

    @Override
    public void recordImpression(View view) {
    }

    /**
     * Empty in this stub, so a click opens nothing, unlike the real SDK.
     */
    @Override
    public void handleClick(View view) {
    }

    @Override
    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }

    @Override
    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
    }
}
