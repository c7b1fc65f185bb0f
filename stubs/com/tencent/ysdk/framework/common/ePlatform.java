/*
 * Stand-in for Tencent YSDK (guest sign-in and anti-addiction; not on Maven Central). Login
 * platforms.
 */
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    Guest
}
