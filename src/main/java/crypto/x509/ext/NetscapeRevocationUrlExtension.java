/*
 * Rebuilds an IA5 string extension from the given string's text, and prints it after a fixed
 * label.
 */
package crypto.x509.ext;

import org.bouncycastle.asn1.DERIA5String;

public class NetscapeRevocationUrlExtension extends DERIA5String {

    public NetscapeRevocationUrlExtension(DERIA5String ext) {
        super(ext.getString());
    }

    @Override
    public String toString() {
        return "NetscapeRevocationURL: " + getString();
    }
}
