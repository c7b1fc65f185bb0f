package app.keys;

import crypto.digest.SHA384Digest;
import crypto.digest.SHA224Digest;
import digest.AppContextHolder;
import digest.StandardDigest;
import digest.GenericDigest;

import crypto.AdBiddingManager;

/**
 * Factory for creating algorithm implementations.
 */
public final class AlgorithmFactory {

    /**
     * Each method builds a new instance on every call, exposed only as AdBiddingManager. The
     * method name alone fixes which class is built.
     */
    public static AdBiddingManager createDigest() {
        return new AppContextHolder();
    }

    public static AdBiddingManager createMac() {
        return new GenericDigest();
    }

    public static AdBiddingManager createCipher() {
        return new SHA224Digest();
    }

    public static AdBiddingManager createSigner() {
        return new StandardDigest();
    }

    public static AdBiddingManager createKeyAgreement() {
        return new SHA384Digest();
    }
}
