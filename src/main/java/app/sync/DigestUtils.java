/*
 * Hashes byte arrays and strings with MD5 and renders the digest as lowercase hex through
 * bytesToHexString. Null, empty or failing input yields null instead of an exception.
 */
package app.sync;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Collections;

import logging.AppLogger;

public class DigestUtils {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Converts the given array of bytes into a lowercase hexadecimal string.
     */
    public static String bytesToHexString(byte[] b) {
        if (b == null) {
            AppLogger.getInstance()
                    .logWithTags(Collections.singletonList("DigestUtils"), "bytes is null");
            return null;
        }
        int offset = 0;
        int length = b.length;
        if (length + offset > b.length) throw new IndexOutOfBoundsException();
        // Each byte gives two characters, high nibble first, so a 16-byte MD5 digest becomes 32
        // characters.
        char[] hexChars = new char[length * 2];
        int bIndex, cIndex = 0;
        for (int i = 0; i < length; i++) {
            // Masking with 0xff turns the signed byte into 0–255; for example, byte -1 becomes
            // 255, giving "ff".
            bIndex = b[i + offset] & 0xff;
            hexChars[cIndex++] = HEX_DIGITS[bIndex >> 4];
            hexChars[cIndex++] = HEX_DIGITS[bIndex & 0xf];
        }
        return new String(hexChars);
    }

    public static String md5OfBytes(byte[] bytes) {
        try {
            if (bytes != null && bytes.length != 0) {
                // If MD5 is unavailable, the exception is swallowed and null is returned.
                MessageDigest messagedigest = MessageDigest.getInstance("MD5");
                messagedigest.update(bytes);
                return bytesToHexString(messagedigest.digest());
            }
        } catch (Exception mayNotFound) {
            // ignore
        }
        return null;
    }

    public static String md5OfString(String s) {
        try {
            if (TextUtils.isEmpty(s))
                return null;
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so hashes of non-ASCII text depend on
            // that setting.
            messagedigest.update(s.getBytes());
            return bytesToHexString(messagedigest.digest());
        } catch (Exception e) {
            return null;
        }
    }
}
