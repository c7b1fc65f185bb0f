/*
 * Stand-in for the Baidu (mobads) ad SDK, which is not served: a self-rendered feed ad (placeholder ads carry no
 * image URLs).
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBaiduLogoUrl();

    int getAdActionType();

    String getECPMLevel();

    void recordImpression(View view);

    void handleClick(View view);

    void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener);

    void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener);
}
