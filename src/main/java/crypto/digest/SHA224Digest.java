/*
 * Computes a 28-byte SHA-224 hash on top of Bouncy Castle's GeneralDigest, which buffers input
 * bytes and hands each 4-byte group to processWord. processWord packs the bytes big-endian into W,
 * and after the sixteenth word processBlock expands W to 64 words, runs 64 rounds over eight
 * working variables and adds them into h1..h8. doFinal lets finish(), from GeneralDigest, pad the
 * message and supply its bit length through processLength, then writes h1..h7 out and calls
 * reset() so the object can take a new message. copy, reset(Memoable) and copyIn carry the
 * chaining words, schedule and word position between instances.
 */
package crypto.digest;

import org.bouncycastle.crypto.CryptoServiceProperties;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;
import org.bouncycastle.crypto.digests.GeneralDigest;
import org.bouncycastle.util.Memoable;
import org.bouncycastle.util.Pack;

public class SHA224Digest
        extends GeneralDigest {

    /**
     * Field initializers have already run by this point, so W exists and reset() can clear all 64
     * entries and set the starting values.
     */
    public SHA224Digest() {
        reset();
    }

    /**
     * super(t) copies the byte buffer and counter kept by GeneralDigest, and copyIn(t) copies the
     * hash words, schedule and word index, so the copy continues from exactly the same point.
     */
    public SHA224Digest(SHA224Digest t) {
        super(t);

        copyIn(t);
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-224";
    }

    @Override
    public int getDigestSize() {
        return 28;
    }

    @Override
    public void processWord(byte[] in, int inOff) {
        // The first byte lands in bits 31..24 and needs no 0xff mask, because its sign-extended
        // upper bits are shifted out; bytes 0x12,0x34,0x56,0x78 give 0x12345678.
        int n = in[inOff] << 24;
        n |= (in[++inOff] & 0xff) << 16;
        n |= (in[++inOff] & 0xff) << 8;
        n |= (in[++inOff] & 0xff);
        W[xBufOff] = n;

        // xBufOff counts filled words 0..15; the sixteenth word completes a 512-bit block, which
        // is compressed at once, and processBlock sets xBufOff back to 0.
        if (++xBufOff == 16) {
            processBlock();
        }
    }


    @Override
    public void processLength(long bitLength) {
        // The bit length takes words 14 and 15, so with 15 words already filled the block is
        // compressed first and the length goes into a fresh zeroed block, which the final
        // processBlock then compresses.
        if (xBufOff > 14) {
            processBlock();
        }

        // High and low halves of the 64-bit count: bitLength 0x100000008 gives W[14]=1 and
        // W[15]=8.
        W[14] = (int) (bitLength >>> 32);
        W[15] = (int) (bitLength & 0xFFFFFFFF);
    }


    @Override
    public int doFinal(byte[] out, int outOff) {
        finish();

        // Only seven of the eight words are written, 7 × 4 = 28 bytes big-endian; h8 takes part in
        // every block but is left out of the result, and out needs 28 bytes from outOff.
        Pack.intToBigEndian(h1, out, outOff);
        Pack.intToBigEndian(h2, out, outOff + 4);
        Pack.intToBigEndian(h3, out, outOff + 8);
        Pack.intToBigEndian(h4, out, outOff + 12);
        Pack.intToBigEndian(h5, out, outOff + 16);
        Pack.intToBigEndian(h6, out, outOff + 20);
        Pack.intToBigEndian(h7, out, outOff + 24);

        // Clears everything after output, so the state of the finished message cannot leak into
        // the next one.
        reset();

        return 28;
    }

    @Override
    public void reset() {
        // super.reset() clears GeneralDigest's byte buffer and count; the lines below set this
        // class's own state.
        super.reset();

        // SHA-224 initial hash values
        h1 = 0xc1059ed8;
        h2 = 0x367cd507;
        h3 = 0x3070dd17;
        h4 = 0xf70e5939;
        h5 = 0xffc00b31;  
        h6 = 0x68581511;
        h7 = 0x64f98fa7;
        h8 = 0xbefa4fa4;

        // All 64 schedule words are cleared, not just the 16 input words, so a reset object holds
        // nothing from an earlier message.
        xBufOff = 0;
        for (int i = 0; i != W.length; i++) {
            W[i] = 0;
        }
    }


    @Override
    public void processBlock() {

        // expand the message schedule
        for (int t = 16; t <= 63; t++) {
            // Each of W[16..63] is derived from four earlier words, so words 0..15 must already
            // hold the block from processWord and, for the last block, processLength.
            W[t] = sigma1Small(W[t - 2]) + W[t - 7] + sigma0Small(W[t - 15]) + W[t - 16];
        }


        // Working copies keep h1..h8 as the chaining value until all rounds are done; only then
        // are the results added back.
        int a = h1;
        int b = h2;
        int c = h3;
        int d = h4;
        int e = h5;
        int f = h6;
        int g = h7;
        int h = h8;

        // 8 iterations of 8 rounds each
        int t = 0;
        // Rather than shifting all eight variables each round, each round updates two of them and
        // the roles rotate one place, so after eight rounds the names line up again; t runs 0..63
        // and indexes K and W together.
        for (int i = 0; i < 8; i++) {

            h += sigma1Big(e) + ch(e, f, g) + K[t] + W[t];
            d += h;
            h += sigma0Big(a) + maj(a, b, c);
            ++t;


            g += sigma1Big(d) + ch(d, e, f) + K[t] + W[t];
            c += g;
            g += sigma0Big(h) + maj(h, a, b);
            ++t;


            f += sigma1Big(c) + ch(c, d, e) + K[t] + W[t];
            b += f;
            f += sigma0Big(g) + maj(g, h, a);
            ++t;


            e += sigma1Big(b) + ch(b, c, d) + K[t] + W[t];
            a += e;
            e += sigma0Big(f) + maj(f, g, h);
            ++t;


            d += sigma1Big(a) + ch(a, b, c) + K[t] + W[t];
            h += d;
            d += sigma0Big(e) + maj(e, f, g);
            ++t;


            c += sigma1Big(h) + ch(h, a, b) + K[t] + W[t];
            g += c;
            c += sigma0Big(d) + maj(d, e, f);
            ++t;


            b += sigma1Big(g) + ch(g, h, a) + K[t] + W[t];
            f += b;
            b += sigma0Big(c) + maj(c, d, e);
            ++t;


            a += sigma1Big(f) + ch(f, g, h) + K[t] + W[t];
            e += a;
            a += sigma0Big(b) + maj(b, c, d);
            ++t;
        }

        // Additions wrap modulo 2^32 through int overflow, which the hash relies on.
        h1 += a;
        h2 += b;
        h3 += c;
        h4 += d;
        h5 += e;
        h6 += f;
        h7 += g;
        h8 += h;


        // Only words 0..15 need clearing; 16..63 are rewritten by the next expansion before they
        // are read.
        xBufOff = 0;
        for (int i = 0; i < 16; i++) {
            W[i] = 0;
        }
    }

    @Override
    public Memoable copy() {
        // Gives an independent snapshot; later updates to either object leave the other unchanged.
        return new SHA224Digest(this);
    }

    @Override
    public void reset(Memoable t) {
        // t must be a SHA224Digest, or the cast throws ClassCastException.
        copyIn((SHA224Digest) t);
    }

    public final void copyIn(SHA224Digest t) {
        super.copyIn(t);

        h1 = t.h1;
        h2 = t.h2;
        h3 = t.h3;
        h4 = t.h4;
        h5 = t.h5;
        h6 = t.h6;
        h7 = t.h7;
        h8 = t.h8;

        // Copies all 64 words, since W has that length in every instance.
        System.arraycopy(t.W, 0, W, 0, t.W.length);
        xBufOff = t.xBufOff;
    }

    /**
     * Chaining state: eight 32-bit words updated by each processBlock; only h1..h7 appear in the
     * digest.
     */
    public int h1;
    public int h2;
    public int h3;
    public int h4;
    public int h5;
    public int h6;
    public int h7;
    public int h8;

    /**
     * Entries 0..15 hold the current block's words; 16..63 are filled by processBlock.
     */
    public int[] W = new int[64];
    /**
     * Number of words of W filled for the current block, 0..15 between calls.
     */
    public int xBufOff;

    /**
     * The 64 per-round constants, added in round t together with W[t].
     */
    public static final int[] K = {
            0x428A2F98, 0x71374491, 0xB5C0FBCF, 0xE9B5DBA5,
            0x3956C25B, 0x59F111F1, 0x923F82A4, 0xAB1C5ED5,
            0xD807AA98, 0x12835B01, 0x243185BE, 0x550C7DC3,
            0x72BE5D74, 0x80DEB1FE, 0x9BDC06A7, 0xC19BF174,
            0xE49B69C1, 0xEFBE4786, 0x0FC19DC6, 0x240CA1CC,
            0x2DE92C6F, 0x4A7484AA, 0x5CB0A9DC, 0x76F988DA,
            0x983E5152, 0xA831C66D, 0xB00327C8, 0xBF597FC7,
            0xC6E00BF3, 0xD5A79147, 0x06CA6351, 0x14292967,
            0x27B70A85, 0x2E1B2138, 0x4D2C6DFC, 0x53380D13,
            0x650A7354, 0x766A0ABB, 0x81C2C92E, 0x92722C85,
            0xA2BFE8A1, 0xA81A664B, 0xC24B8B70, 0xC76C51A3,
            0xD192E819, 0xD6990624, 0xF40E3585, 0x106AA070,
            0x19A4C116, 0x1E376C08, 0x2748774C, 0x34B0BCB5,
            0x391C0CB3, 0x4ED8AA4A, 0x5B9CCA4F, 0x682E6FF3,
            0x748F82EE, 0x78A5636F, 0x84C87814, 0x8CC70208,
            0x90BEFFFA, 0xA4506CEB, 0xBEF9A3F7, 0xC67178F2
    };

    @Override
    protected CryptoServiceProperties cryptoServiceProperties() {
        // Reports 112 bits of security strength, together with the name and purpose, to Bouncy
        // Castle's service-constraint checks.
        return new DefaultServiceProperties(getAlgorithmName(), 112, this, purpose);
    }

    /**
     * Per bit, takes y where x is 1 and z where x is 0: x=0b1100, y=0b1010, z=0b0110 give 0b1010.
     */
    public final int ch(int x, int y, int z) {
        return (x & y) ^ (~x & z);
    }

    /**
     * Per bit, the majority of the three inputs: bits 1, 1, 0 give 1.
     */
    public final int maj(int x, int y, int z) {
        return (x & y) ^ (x & z) ^ (y & z);
    }

    /**
     * (x >>> n | x << 32-n) is a right rotation by n; this mixes rotations by 7 and 18 with a
     * plain shift by 3 and is used only in the schedule.
     */
    public final int sigma0Small(int x) {
        return (x >>> 7 | x << 25) ^ (x >>> 18 | x << 14) ^ (x >>> 3);
    }

    public final int sigma1Small(int x) {
        return (x >>> 17 | x << 15) ^ (x >>> 19 | x << 13) ^ (x >>> 10);
    }

    /**
     * Rotations only, by 2, 13 and 22, applied each round to the variable that also feeds maj.
     */
    public final int sigma0Big(int x) {
        return (x >>> 2 | x << 30) ^ (x >>> 13 | x << 19) ^ (x >>> 22 | x << 10);
    }

    /**
     * Rotations by 6, 11 and 25, applied each round to the variable that also leads ch.
     */
    public final int sigma1Big(int x) {
        return (x >>> 6 | x << 26) ^ (x >>> 11 | x << 21) ^ (x >>> 25 | x << 7);
    }
}
