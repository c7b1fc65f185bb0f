package app.sync;

import android.text.TextUtils;

import com.bytedance.applog.encryptor.IEncryptorType;

/**
 * Passes data to the next encryptor, or returns it unchanged if none is set.
 */
public class ChainEncryptor implements IEncryptorType, Crypto.Encryptor {

    @Override
    public String encryptorType() {
        // A null or empty name is reported as "a".
        return TextUtils.isEmpty(encryptorName) ? "a" : encryptorName;
    }

    public String encryptorName;

    public Crypto.Encryptor next;

    @Override
    public byte[] encrypt(byte[] data, int len) {
        if (next != null) {
            return next.encrypt(data, len);
        }
        // With no next, the same array comes back and len is ignored.
        return data;
    }
}
