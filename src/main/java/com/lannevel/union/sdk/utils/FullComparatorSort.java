package com.lannevel.union.sdk.utils;

/** ComparatorSort for full-screen video caches: highest cpm first. */
public class FullComparatorSort extends ComparatorSort {
}
