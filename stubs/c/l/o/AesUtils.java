/*
 * Stand-in for the risk SDK's AES helper c.l.o.AesUtils (vendor code, not available; its key is
 * not known): decrypts the "data" text of the SDK's config answer (app.net.HelperCallback).
 * The text is Base64 (no line breaks) of a 16-byte IV followed by the AES-128/CBC/PKCS5
 * ciphertext under KEY; anything else throws, which HelperCallback reports as an error.
 * encrypt makes that text (random IV) for the backend stand-in's sdk/config answer.
 */
package c.l.o;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    public static final byte[] KEY = "hx7Qe2Lw9Zp4Tn6R".getBytes(StandardCharsets.US_ASCII);

    public static String encrypt(String plain) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] raw = new byte[16 + body.length];
        System.arraycopy(iv, 0, raw, 0, 16);
        System.arraycopy(body, 0, raw, 16, body.length);
        return Base64.encodeToString(raw, Base64.NO_WRAP);
    }

    public static String decrypt(String text) throws Exception {
        byte[] raw = Base64.decode(text, Base64.NO_WRAP);
        if (raw.length <= 16) {
            throw new IllegalArgumentException("no ciphertext");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(raw, 0, 16));
        return new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
    }
}
