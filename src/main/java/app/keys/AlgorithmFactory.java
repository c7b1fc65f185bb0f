package app.keys;

import crypto.digest.SHA384Digest;
import crypto.digest.SHA224Digest;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;

import org.bouncycastle.crypto.Digest;

/**
 * Factory for creating algorithm implementations.
 */
public final class AlgorithmFactory {

    /**
     * Each method builds a new instance on every call, exposed only as Digest. The
     * method name alone fixes which class is built.
     */
    public static Digest createDigest() {
        return new MD5Digest();
    }

    public static Digest createMac() {
        return new SHA1Digest();
    }

    public static Digest createCipher() {
        return new SHA224Digest();
    }

    public static Digest createSigner() {
        return new SHA256Digest();
    }

    public static Digest createKeyAgreement() {
        return new SHA384Digest();
    }
}
