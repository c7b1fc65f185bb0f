/*
 * Computes a 48-byte SHA-384 hash on top of Bouncy Castle's LongDigest, which holds the eight
 * 64-bit words H1..H8, buffers input and runs the compression. This class supplies the starting
 * values in reset() and cuts the output to six words in doFinal, and it passes copying and state
 * export on to the superclass.
 */
package crypto.digest;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.digests.LongDigest;
import org.bouncycastle.util.Memoable;
import org.bouncycastle.util.Pack;

public class SHA384Digest
        extends LongDigest {
    /**
     * Has no body of its own; the SHA-384 starting values are set only in reset().
     */
    public SHA384Digest() {
    }


    public SHA384Digest(SHA384Digest t) {
        super(t);
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-384";
    }

    @Override
    public int getDigestSize() {
        return 48;
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        finish();

        // Six of the eight words, 6 × 8 = 48 bytes big-endian; H7 and H8 are dropped, and out
        // needs 48 bytes from outOff.
        Pack.longToBigEndian(H1, out, outOff);
        Pack.longToBigEndian(H2, out, outOff + 8);
        Pack.longToBigEndian(H3, out, outOff + 16);
        Pack.longToBigEndian(H4, out, outOff + 24);
        Pack.longToBigEndian(H5, out, outOff + 32);
        Pack.longToBigEndian(H6, out, outOff + 40);

        // Resets after output so the object can hash a new message.
        reset();

        return 48;
    }


    @Override
    public void reset() {
        // super.reset() clears the buffered input and counters; the starting words are set after
        // it so they are not overwritten.
        super.reset();

        // SHA-384 initial hash values
        H1 = 0xcbbb9d5dc1059ed8L;
        H2 = 0x629a292a367cd507L;
        H3 = 0x9159015a3070dd17L;
        H4 = 0x152fecd8f70e5939L;
        H5 = 0x67332667ffc00b31L;
        H6 = 0x8eb44a8768581511L;
        H7 = 0xdb0c2e0d64f98fa7L;
        H8 = 0x47b5481dbefa4fa4L;
    }


    @Override
    public Memoable copy() {
        return new SHA384Digest(this);
    }

    @Override
    public void reset(Memoable t) {
        // Restores state from an earlier copy; a Memoable of any other class fails the cast.
        super.copyIn((SHA384Digest) t);
    }

    @Override
    public byte[] getEncodedState() {
        // The buffer is sized by the superclass, and populateState fills it with the running
        // state.
        byte[] encoded = new byte[getEncodedStateSize()];
        super.populateState(encoded);
        return encoded;
    }

    @Override
    protected CryptoServiceProperties cryptoServiceProperties() {
        // Reports 192 bits of security strength.
        return new DefaultServiceProperties(getAlgorithmName(), 192, this, purpose);
    }
}
