package com.lannevel.adx.sdk.base;

/**
 * Layout switches for template (express) ads: fill the parent's width and let the height wrap
 * instead of using the slot's express size.
 */
public class AdConstant {
    public static boolean isAdFullWidth = false;
    public static boolean isAdAutoHeight = false;
}
