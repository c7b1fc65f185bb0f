/*
 * Holds the int ids of the two mipmap resources, logo and logo_a, which are one value apart.
 */
package com.dalvobex.bwgw;

public final class R$mipmap {
        public static final int logo = 0x7f0e0017;
        public static final int logo_a = 0x7f0e0018;

        private R$mipmap() {
        }
}
