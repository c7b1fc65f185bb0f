package crypto.x509.ext;

import asn1.StringValue;

/**
 * Copies the content string. toString prefixes the content with the revocation URL label.
 */
public class NetscapeRevocationUrlExtension extends StringValue {

    public NetscapeRevocationUrlExtension(StringValue ext) {
        super(ext.getContent());
    }

    @Override
    public String toString() {
        return "NetscapeRevocationURL: " + getContent();
    }
}
