/*
 * Compares and hashes X.500 names for Bouncy Castle's X500NameStyle and leaves the remaining style
 * methods to subclasses. areEqual first requires the same RDN count, then pairs each RDN of the
 * first name with one not-yet-used RDN of the second. Matched slots are set to null, so the order
 * of RDNs does not matter but each one is used once. calculateHashCode XORs the hashes of types
 * and canonical values, which is also independent of order, so names that areEqual accepts hash
 * alike. copyHashtable is a static helper that copies a table's entries into a new Hashtable.
 */
package app.signature;

import java.util.Enumeration;
import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameStyle;
import org.bouncycastle.asn1.x500.style.IETFUtils;

public abstract class SignatureComparator implements X500NameStyle
{
    public static Hashtable copyHashtable(
        Hashtable paramsCopy)
    {
        // The copy is shallow: both tables share the same key and value objects.
        Hashtable newTable = new Hashtable();

        Enumeration keys = paramsCopy.keys();
        while (keys.hasMoreElements())
        {
            Object key = keys.nextElement();

            newTable.put(key, paramsCopy.get(key));
        }

        return newTable;
    }

    @Override
    public boolean areEqual(X500Name a, X500Name b)
    {
        RDN[] a1 = a.getRDNs();
        RDN[] a2 = b.getRDNs();

        if (a1.length != a2.length)
        {
            return false;
        }

        // search from the end when the first types differ
        boolean allX509Names = a1[0].getFirst() != null && a2[0].getFirst() != null
            ? !a1[0].getFirst().getType().equals(a2[0].getFirst().getType()) : false;

        // Differing first types suggest reversed order, so removeMatch scans from the end; a match
        // anywhere still counts. Example: a = [CN=x, O=y], b = [O=y, CN=x] finds CN=x at b[1],
        // then O=y at b[0], giving true.
        for (int i = 0; i != a1.length; i++)
        {
            if (!removeMatch(allX509Names, a1[i], a2))
            {
                return false;
            }
        }

        return true;
    }

    public boolean matchRdn(RDN oldRdn, RDN newRdn)
    {
        // IETFUtils.rDNAreEqual compares the RDNs by attribute type and canonical value.
        return IETFUtils.rDNAreEqual(oldRdn, newRdn);
    }

    @Override
    public int calculateHashCode(X500Name a)
    {
        int hash = 0;
        RDN[] rdns = a.getRDNs();

        for (int i = 0; i != rdns.length; i++)
        {
            if (rdns[i].isMultiValued())
            {
                AttributeTypeAndValue[] atvs = rdns[i].getTypesAndValues();
                for (int j = 0; j != atvs.length; j++)
                {
                    // XOR does not depend on order, so a multi-valued RDN hashes the same whatever
                    // the order of its parts.
                    hash ^= atvs[j].getType().hashCode();
                    hash ^= hashName(atvs[j].getValue());
                }
            }
            else
            {
                // A single-valued RDN contributes just its first type and value.
                hash ^= rdns[i].getFirst().getType().hashCode();
                hash ^= hashName(rdns[i].getFirst().getValue());
            }
        }

        return hash;
    }

    public final boolean removeMatch(boolean compareX509, RDN rdn, RDN[] tmp)
    {
        if (compareX509)
        {
            for (int i = tmp.length - 1; i >= 0; --i)
            {
                RDN otherRdn = tmp[i];
                if (null != otherRdn && matchRdn(rdn, otherRdn))
                {
                    // Nulling the slot stops a repeated RDN in the first name from matching the
                    // same entry twice, so [CN=x, CN=x] does not equal [CN=x, CN=y].
                    tmp[i] = null;
                    return true;
                }
            }
        }
        else
        {
            for (int i = 0; i != tmp.length; i++)
            {
                RDN otherRdn = tmp[i];
                if (null != otherRdn && matchRdn(rdn, otherRdn))
                {
                    tmp[i] = null;
                    return true;
                }
            }
        }

        return false;
    }


    public final int hashName(ASN1Encodable value)
    {
        // Values are canonicalized before hashing, so values that canonicalize alike, such as ones
        // differing only in letter case, hash the same.
        String canonical = IETFUtils.canonicalize(IETFUtils.valueToString(value));
        return canonical.hashCode();
    }

}
