/*
 * Stand-in for Tencent YSDK (guest sign-in and anti-addiction; not on Maven Central).
 * Anti-addiction notices.
 */
package com.tencent.ysdk.module.antiaddiction.listener;

import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

public interface AntiAddictListener {

    void onLoginLimitNotify(AntiAddictRet ret);

    void onTimeLimitNotify(AntiAddictRet ret);
}
