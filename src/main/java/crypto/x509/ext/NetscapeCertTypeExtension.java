package crypto.x509.ext;

import asn1.BitStringValue;

public class NetscapeCertTypeExtension extends BitStringValue {

    public NetscapeCertTypeExtension(BitStringValue ext) {
        super(ext.getBytes(), ext.getPadBits());
    }

    @Override
    public String toString() {
        // Shows only the first byte in hex. An empty data array throws here.
        return "NetscapeCertType: 0x" + Integer.toHexString(data[0] & 0xFF);
    }
}
