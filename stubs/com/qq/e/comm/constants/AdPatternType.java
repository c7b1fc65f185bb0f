/*
 * Stand-in for the Tencent GDT (YLH) ad SDK, which is not served: native ad creative types (placeholder ads are
 * single-image ads, type 1).
 */
package com.qq.e.comm.constants;

public interface AdPatternType {
    int NATIVE_VIDEO = 2;
}
