/*
 * Stand-in for the Tencent GDT (YLH) ad SDK, which is not served: the requested size of an express ad.
 */
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
