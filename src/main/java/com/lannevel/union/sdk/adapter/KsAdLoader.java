/*
 * Static entry points that forward each Kuaishou load to KsAdAdapter with its arguments unchanged.
 * Rewarded and full-screen loads carry only the slot and AdInfo. Splash and interstitial loads
 * also pass the caller's listener, an AdLoadCallback, a key and the isBuff flag straight through.
 */
package com.lannevel.union.sdk.adapter;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionSplashAd;

import ad.feed.AdInfo;
import app.union.ads.AdLoadCallback;

/**
 * The Kuaishou loads the waterfall loaders call; each runs the matching KsAdAdapter load.
 */
public class KsAdLoader {

    /** Rewarded video. */
    public static void loadRewardVideo(UnionAdSlot slot, AdInfo adInfo) {
        // The rewarded path calls loadRewardVideoAd2; a change to rewarded loading belongs in that
        // adapter method.
        KsAdAdapter.loadRewardVideoAd2(slot, adInfo);
    }

    /** Full-screen video. */
    public static void loadFullScreenVideo(UnionAdSlot slot, AdInfo adInfo) {
        KsAdAdapter.loadFullScreenVideoAd(slot, adInfo);
    }

    /** Splash. */
    public static void loadSplash(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, AdLoadCallback callback, String key, boolean isBuff) {
        // Arguments keep their order, so their meaning is whatever KsAdAdapter.loadSplashAd gives
        // them.
        KsAdAdapter.loadSplashAd(slot, listener, callback, key, isBuff);
    }

    /** Interstitial. */
    public static void loadInterstitial(UnionAdSlot slot, UnionInteractionAd.UnionInteractionAdListener listener, AdLoadCallback callback, String key, boolean isBuff) {
        KsAdAdapter.loadInterstitialAd(slot, listener, callback, key, isBuff);
    }
}
