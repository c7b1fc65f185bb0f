/*
 * Stand-in for Tencent YSDK (guest sign-in and anti-addiction; not on Maven Central). Wake-up
 * notice; this stand-in never sends one.
 */
package com.tencent.ysdk.module.user;

public class WakeupRet {
}
