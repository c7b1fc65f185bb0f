/*
 * Checks the package's SHA224Digest and SHA384Digest against the standard "abc" vectors and
 * against the JDK's MessageDigest. finish sizes the output from getDigestSize and calls doFinal.
 * The second test copies each digest through Memoable partway through the input, then requires
 * both the original and the copy to match the JDK result.
 */
package crypto.digest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.util.Memoable;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class DigestsTest {

    private static byte[] finish(Digest d) {
        byte[] out = new byte[d.getDigestSize()];
        d.doFinal(out, 0);
        return out;
    }

    @Test
    public void abcGivesStandardVectors() {
        byte[] abc = "abc".getBytes(StandardCharsets.US_ASCII);
        Digest sha224 = new SHA224Digest();
        Digest sha384 = new SHA384Digest();
        sha224.update(abc, 0, abc.length);
        sha384.update(abc, 0, abc.length);

        assertEquals("23097d223405d8228642a477bda255b32aadbce4bda0b3f7e36c9da7",
                Hex.toHexString(finish(sha224)));
        assertEquals("cb00753f45a35e8bb5a03d699ac65007272c32ab0eded1631a8b605a43ff5bed"
                + "8086072ba1e7cc2358baeca134c825a7", Hex.toHexString(finish(sha384)));
    }

    @Test
    public void copyTakenMidStreamFinishesLikeOriginal() throws Exception {
        // The byte cast wraps at 256, so the bytes run 0 to 255, then 0 to 43.
        byte[] msg = new byte[300];
        for (int i = 0; i != msg.length; i++) {
            msg[i] = (byte) i;
        }
        Digest[] digests = {new SHA224Digest(), new SHA384Digest()};
        String[] names = {"SHA-224", "SHA-384"};

        for (int i = 0; i != digests.length; i++) {
            Digest d = digests[i];
            // A 150-byte split leaves a partial block buffered, 150 = 2×64 + 22 for SHA-224 and
            // 128 + 22 for SHA-384, so the copy must carry that buffer.
            d.update(msg, 0, 150);
            // This throws ClassCastException if a digest does not implement Memoable.
            Digest copy = (Digest) ((Memoable) d).copy();
            d.update(msg, 150, msg.length - 150);
            copy.update(msg, 150, msg.length - 150);

            byte[] expected = MessageDigest.getInstance(names[i]).digest(msg);
            assertArrayEquals(names[i], expected, finish(d));
            assertArrayEquals(names[i] + " copy", expected, finish(copy));
        }
    }
}
