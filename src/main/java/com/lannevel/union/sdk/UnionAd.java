package com.lannevel.union.sdk;

import ad.feed.AdInfo2;

/**
 * What every loaded union ad offers, whatever its kind: its info record, price, waterfall
 * position, age and validity. Caches sort and expire ads through it.
 */
public interface UnionAd {
    AdInfo2 getAdInfo();

    void setAdInfo(AdInfo2 adInfo);

    /** The ad's price (yuan, decimal string). */
    String getCpm();

    String getWfSort();

    /** Seconds since the ad was loaded. */
    String getCacheTime();

    boolean isValid();

    /** The network that served the ad ("tt", "gdt", ...). */
    String source();
}
