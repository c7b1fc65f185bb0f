/*
 * Copies an IA5 string extension's text into a new value, and prints it after its own label.
 */
package crypto.x509.ext;

import org.bouncycastle.asn1.DERIA5String;

public class VerisignCzagExtension extends DERIA5String {
    public VerisignCzagExtension(DERIA5String ext) {
        super(ext.getString());
    }

    @Override
    public String toString() {
        return "VerisignCzagExtension: " + getString();
    }
}
