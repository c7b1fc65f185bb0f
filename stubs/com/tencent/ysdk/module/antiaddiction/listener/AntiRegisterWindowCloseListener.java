/*
 * Stand-in for Tencent YSDK (guest sign-in and anti-addiction; not on Maven Central). Told when the
 * real-name registration window closes.
 */
package com.tencent.ysdk.module.antiaddiction.listener;

public interface AntiRegisterWindowCloseListener {

    void onWindowClose();
}
