package com.dalnora.pack.utils;

/**
 * The review flag under the name the media players use; BrandUtils holds the check.
 */
public class SplashAdCache {

    public static boolean isFlagEnabled() {
        return BrandUtils.isFlagEnabled();
    }
}
