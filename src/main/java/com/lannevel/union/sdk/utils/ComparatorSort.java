package com.lannevel.union.sdk.utils;

import com.lannevel.union.sdk.UnionAd;

import java.util.Comparator;

/** Orders ads by price, highest cpm first (an unparsable cpm counts as 0). */
public class ComparatorSort implements Comparator<UnionAd> {

    static double cpm(UnionAd ad) {
        if (ad == null) {
            return 0;
        }
        try {
            return Double.parseDouble(ad.getCpm());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public int compare(UnionAd a, UnionAd b) {
        return Double.compare(cpm(b), cpm(a));
    }
}
