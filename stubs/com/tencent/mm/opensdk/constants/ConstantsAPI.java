/*
 * Stand-in for the WeChat open SDK (sign-in; the real one hands requests to the WeChat app).
 * Request/response types.
 */
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

    public static final int COMMAND_SENDAUTH = 1;

    private ConstantsAPI() {
    }
}
