/*
 * Decodes Base64 text with default flags and builds a String in the platform charset.
 */
package util;

import android.util.Base64;

public class Base64Decoder {
    public static String decodeBase64(String str) {
        return new String(Base64.decode(str.getBytes(), 0));
    }
}
