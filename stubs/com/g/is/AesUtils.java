/*
 * Stand-in for the report SDK's native signing helper com.g.is.AesUtils (vendor code, not
 * available): init keeps the app's package name as the key, sign returns the hex HMAC-SHA256 of
 * the request fields under that key.
 */
package com.g.is;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    public static final AesUtils INSTANCE = new AesUtils();
    public static String key = "";

    public static AesUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        key = context.getPackageName();
    }

    /**
     * hex(HMAC-SHA256(key, path + "&" + expiry + "&" + nonce + "&" + channel)).
     */
    public static String sign(String path, String expiry, String nonce, String channel) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec((key.isEmpty() ? "-" : key).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal((path + "&" + expiry + "&" + nonce + "&" + channel).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
