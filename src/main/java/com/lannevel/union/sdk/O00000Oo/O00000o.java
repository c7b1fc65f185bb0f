package com.lannevel.union.sdk.O00000Oo;

import com.lannevel.union.sdk.UnionAdSlot;
import com.lannevel.union.sdk.UnionInteractionAd;
import com.lannevel.union.sdk.UnionSplashAd;
import com.lannevel.union.sdk.adapter.KsAdAdapter;

import ad.feed.AdInfo;
import app.union.ads.AdLoadCallback;

/**
 * The Kuaishou loads under the name the waterfall loaders call them by; each runs the matching
 * KsAdAdapter load.
 */
public class O00000o {

    /** Rewarded video. */
    public static void ᜠ(UnionAdSlot slot, AdInfo adInfo) {
        KsAdAdapter.loadRewardVideoAd2(slot, adInfo);
    }

    /** Full-screen video. */
    public static void 㛜(UnionAdSlot slot, AdInfo adInfo) {
        KsAdAdapter.loadFullScreenVideoAd(slot, adInfo);
    }

    /** Splash. */
    public static void 㭈(UnionAdSlot slot, UnionSplashAd.UnionSplashAdListener listener, AdLoadCallback callback, String key, boolean isBuff) {
        KsAdAdapter.loadSplashAd(slot, listener, callback, key, isBuff);
    }

    /** Interstitial. */
    public static void ⁔(UnionAdSlot slot, UnionInteractionAd.UnionInteractionAdListener listener, AdLoadCallback callback, String key, boolean isBuff) {
        KsAdAdapter.loadInterstitialAd(slot, listener, callback, key, isBuff);
    }
}
