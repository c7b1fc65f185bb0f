package crypto.digest;

import org.bouncycastle.util.Memoable;
import org.bouncycastle.util.Pack;

public class SHA384Digest
        extends LongBlockDigest {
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

    /**
     * Writes six 8-byte words, so out needs 48 bytes from outOff, then resets for reuse.
     */
    @Override
    public int doFinal(byte[] out, int outOff) {
        processBlock();

        Pack.㡷(h2, out, outOff);
        Pack.㡷(h3, out, outOff + 8);
        Pack.㡷(h4, out, outOff + 16);
        Pack.㡷(h5, out, outOff + 24);
        Pack.㡷(h6, out, outOff + 32);
        Pack.㡷(h7, out, outOff + 40);

        reset();

        return 48;
    }


    @Override
    public void reset() {
        super.reset();

        // SHA-384 initial hash values
        h2 = 0xcbbb9d5dc1059ed8L;
        h3 = 0x629a292a367cd507L;
        h4 = 0x9159015a3070dd17L;
        h5 = 0x152fecd8f70e5939L;
        h6 = 0x67332667ffc00b31L;
        h7 = 0x8eb44a8768581511L;
        h8 = 0xdb0c2e0d64f98fa7L;
        W = 0x47b5481dbefa4fa4L;
    }


    @Override
    public Memoable copy() {
        return new SHA384Digest(this);
    }

    @Override
    public void reset(Memoable t) {
        super.copyIn((SHA384Digest) t);
    }
}
