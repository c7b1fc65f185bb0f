/*
 * Holds the int id 0x7f090000 of the package's single font resource, fzy4jw.
 */
package com.dalvobex.bwgw;

public final class R$font {
        public static final int fzy4jw = 0x7f090000;

        private R$font() {
        }
}
