/*
 * Declares certificate-extension object identifiers as constants. Interface fields are implicitly
 * public static final and are set in declaration order, so each base must appear before the
 * branches made from it. branch() appends its dotted argument to the parent's arcs. For example,
 * netscapeBase.branch("1") is 2.16.840.1.113730.1.1, and a multi-arc argument such as "6.3" adds
 * two arcs. The ASN1ObjectIdentifier constructor checks the dotted form, and a malformed string
 * would throw while this interface is initialised.
 */
package crypto.x509.ext;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface CertExtensionOids {
    ASN1ObjectIdentifier netscapeBase = new ASN1ObjectIdentifier("2.16.840.1.113730.1");
    ASN1ObjectIdentifier netscapeCertType = netscapeBase.branch("1");
    ASN1ObjectIdentifier netscapeBaseUrl = netscapeBase.branch("2");
    ASN1ObjectIdentifier netscapeRevocationUrl = netscapeBase.branch("3");
    ASN1ObjectIdentifier netscapeCaRevocationUrl = netscapeBase.branch("4");
    ASN1ObjectIdentifier netscapeComment = netscapeBase.branch("13");
    /**
     * Arc 12 is declared after arc 13; the order of siblings has no effect on their values.
     */
    ASN1ObjectIdentifier netscapeSslServerName = netscapeBase.branch("12");
    ASN1ObjectIdentifier netscapeCaPolicyUrl = netscapeBase.branch("8");
    ASN1ObjectIdentifier netscapeRenewalUrl = netscapeBase.branch("7");
    ASN1ObjectIdentifier verisignBase = new ASN1ObjectIdentifier("2.16.840.1.113733.1");
    ASN1ObjectIdentifier verisignCzag = verisignBase.branch("6.3");
    ASN1ObjectIdentifier verisignOid6_9 = verisignBase.branch("6.9");
    ASN1ObjectIdentifier verisignOid6_11 = verisignBase.branch("6.11");
    ASN1ObjectIdentifier verisignOid6_13 = verisignBase.branch("6.13");
    ASN1ObjectIdentifier verisignOid6_15 = verisignBase.branch("6.15");
    ASN1ObjectIdentifier verisignOid8_1 = verisignBase.branch("8.1");
    ASN1ObjectIdentifier novellBase = new ASN1ObjectIdentifier("2.16.840.1.113719");
    ASN1ObjectIdentifier novellOid1_9_4_1 = novellBase.branch("1.9.4.1");
    ASN1ObjectIdentifier netscapeLegacyBase = new ASN1ObjectIdentifier("1.2.840.113533.7");
    ASN1ObjectIdentifier netscapeLegacyOid65 = netscapeLegacyBase.branch("65.0");
    ASN1ObjectIdentifier netscapeLegacyOid66_10 = netscapeLegacyBase.branch("66.10");
    ASN1ObjectIdentifier netscapeCertTypeLegacy = new ASN1ObjectIdentifier("1.3.6.1.4.1.188.7.1.1.2");
    ASN1ObjectIdentifier oid3029Base = new ASN1ObjectIdentifier("1.3.6.1.4.1.3029");
    /**
     * Nested branching builds on the parent's value. oid3029_1_1 below resolves to
     * 1.3.6.1.4.1.3029.1.1.1.
     */
    ASN1ObjectIdentifier oid3029Child1 = oid3029Base.branch("1");
    ASN1ObjectIdentifier oid3029_1_1 = oid3029Child1.branch("1.1");
    ASN1ObjectIdentifier oid3029_1_2 = oid3029Child1.branch("1.2");
    ASN1ObjectIdentifier oid3029_1_3 = oid3029Child1.branch("1.3");
    ASN1ObjectIdentifier oid3029_1_4 = oid3029Child1.branch("1.4");
    ASN1ObjectIdentifier ietfBase1722 = new ASN1ObjectIdentifier("1.3.6.1.4.1.1722.12.2");
    /**
     * Example: this resolves to 1.3.6.1.4.1.1722.12.2.1.5, with the two arcs given here added to
     * the base's six-arc tail.
     */
    ASN1ObjectIdentifier oid1722_1_5 = ietfBase1722.branch("1.5");
    ASN1ObjectIdentifier oid1722_1_8 = ietfBase1722.branch("1.8");
    ASN1ObjectIdentifier oid1722_1_12 = ietfBase1722.branch("1.12");
    ASN1ObjectIdentifier oid1722_1_16 = ietfBase1722.branch("1.16");
    ASN1ObjectIdentifier oid1722_2_4 = ietfBase1722.branch("2.4");
    ASN1ObjectIdentifier oid1722_2_5 = ietfBase1722.branch("2.5");
    ASN1ObjectIdentifier oid1722_2_7 = ietfBase1722.branch("2.7");
    ASN1ObjectIdentifier oid1722_2_8 = ietfBase1722.branch("2.8");
    /**
     * A standalone identifier with no base constant or branches.
     */
    ASN1ObjectIdentifier oid11591_4_11 = new ASN1ObjectIdentifier("1.3.6.1.4.1.11591.4.11");
}
