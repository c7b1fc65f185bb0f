/*
 * Wraps a bit-string extension by copying its bytes and pad-bit count, and prints the first byte
 * in hex.
 */
package crypto.x509.ext;

import org.bouncycastle.asn1.DERBitString;

public class NetscapeCertTypeExtension extends DERBitString {

    public NetscapeCertTypeExtension(DERBitString ext) {
        super(ext.getBytes(), ext.getPadBits());
    }

    @Override
    public String toString() {
        // Throws if the bit string is empty. Integer.toHexString gives lowercase with no leading
        // zero, so byte 0xC0 prints as 0xc0 and byte 0x05 as 0x5.
        return "NetscapeCertType: 0x" + Integer.toHexString(getBytes()[0] & 0xFF);
    }
}
