/*
 * Declares the OID arc 1.3.101 and four child identifiers, 110 to 113, branched from it and
 * interned so lookups share one instance each.
 */
package oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {

    ASN1ObjectIdentifier rootOid = new ASN1ObjectIdentifier("1.3.101");

    ASN1ObjectIdentifier oidChild110 = rootOid.branch("110").intern();

    ASN1ObjectIdentifier oidChild111 = rootOid.branch("111").intern();

    ASN1ObjectIdentifier oidChild112 = rootOid.branch("112").intern();

    ASN1ObjectIdentifier oidChild113 = rootOid.branch("113").intern();
}
