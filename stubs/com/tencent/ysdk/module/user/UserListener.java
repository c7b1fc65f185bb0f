/*
 * Stand-in for Tencent YSDK (guest sign-in and anti-addiction; not on Maven Central). Sign-in
 * notices.
 */
package com.tencent.ysdk.module.user;

public interface UserListener {

    void OnLoginNotify(UserLoginRet ret);

    void OnWakeupNotify(WakeupRet ret);

    void OnRelationNotify(UserRelationRet ret);
}
