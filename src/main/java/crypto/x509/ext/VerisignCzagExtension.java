package crypto.x509.ext;

import asn1.StringValue;

/**
 * Copies the content string. toString prefixes the content with this extension's label.
 */
public class VerisignCzagExtension extends StringValue {
    public VerisignCzagExtension(StringValue ext) {
        super(ext.getContent());
    }

    @Override
    public String toString() {
        return "VerisignCzagExtension: " + getContent();
    }
}
