package crypto.x509.ext;

import asn1.ObjectId;

/**
 * Interface fields are implicitly public static final constants.
 */
public interface CertExtensionOids {
    /**
     * Children are built from their base with branch, so editing a base string changes every
     * constant derived from it.
     */
    ObjectId netscapeBase = new ObjectId("2.16.840.1.113730.1");
    ObjectId netscapeCertType = netscapeBase.branch("1");
    ObjectId netscapeBaseUrl = netscapeBase.branch("2");
    ObjectId netscapeRevocationUrl = netscapeBase.branch("3");
    ObjectId netscapeCaRevocationUrl = netscapeBase.branch("4");
    ObjectId netscapeComment = netscapeBase.branch("7");
    ObjectId netscapeSslServerName = netscapeBase.branch("8");
    ObjectId netscapeCaPolicyUrl = netscapeBase.branch("12");
    ObjectId netscapeRenewalUrl = netscapeBase.branch("13");
    ObjectId verisignBase = new ObjectId("2.16.840.1.113733.1");
    ObjectId verisignCzag = verisignBase.branch("6.3");
    ObjectId verisignOid6_9 = verisignBase.branch("6.9");
    ObjectId verisignOid6_11 = verisignBase.branch("6.11");
    ObjectId verisignOid6_13 = verisignBase.branch("6.13");
    ObjectId verisignOid6_15 = verisignBase.branch("6.15");
    ObjectId verisignOid8_1 = verisignBase.branch("8.1");
    ObjectId novellBase = new ObjectId("2.16.840.1.113719");
    ObjectId novellOid1_9_4_1 = novellBase.branch("1.9.4.1");
    ObjectId netscapeLegacyBase = new ObjectId("1.2.840.113533.7");
    ObjectId netscapeLegacyOid65 = netscapeLegacyBase.branch("65.0");
    ObjectId netscapeLegacyOid66_10 = netscapeLegacyBase.branch("66.10");
    /**
     * Standalone identifier with no base constant. It shares no prefix with the other groups.
     */
    ObjectId netscapeCertTypeLegacy = new ObjectId("1.3.6.1.4.1.188.7.1.1.2");
    ObjectId oid3029Base = new ObjectId("1.3.6.1.4.1.3029");
    ObjectId oid3029Child1 = oid3029Base.branch("1");
    ObjectId oid3029_1_1 = oid3029Child1.branch("1.1");
    ObjectId oid3029_1_2 = oid3029Child1.branch("1.2");
    ObjectId oid3029_1_3 = oid3029Child1.branch("1.3");
    ObjectId oid3029_1_4 = oid3029Child1.branch("1.4");
    ObjectId ietfBase1722 = new ObjectId("1.3.6.1.4.1.1722.12.2");
    ObjectId oid1722_1_5 = ietfBase1722.branch("1.5");
    ObjectId oid1722_1_8 = ietfBase1722.branch("1.8");
    ObjectId oid1722_1_12 = ietfBase1722.branch("1.12");
    ObjectId oid1722_1_16 = ietfBase1722.branch("1.16");
    ObjectId oid1722_2_4 = ietfBase1722.branch("2.4");
    ObjectId oid1722_2_5 = ietfBase1722.branch("2.5");
    ObjectId oid1722_2_7 = ietfBase1722.branch("2.7");
    ObjectId oid1722_2_8 = ietfBase1722.branch("2.8");
    ObjectId oid11591_4_11 = new ObjectId("1.3.6.1.4.1.11591.4.11");
}
