/*
 * Stand-in for Tencent YSDK (guest sign-in and anti-addiction; not on Maven Central). Result of a
 * login: flag 0 is success, other flags are the notices the app handles (3000 retry, 3101, 3103
 * real-name required).
 */
package com.tencent.ysdk.module.user;

public class UserLoginRet {

    public int flag;

    @Override
    public String toString() {
        return "UserLoginRet{flag=" + flag + "}";
    }
}
