package app.signature;

import java.util.Enumeration;
import java.util.Hashtable;

import encoding.UrlConfig;
import x500.DistinguishedName;
import x500.NameComponent;
import x500.NameStyle;
import x500.TypeAndValue;

public abstract class SignatureComparator implements NameStyle
{
    public static Hashtable copyHashtable(
        Hashtable paramsCopy)
    {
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
    public boolean isEquivalent(DistinguishedName a, DistinguishedName b)
    {
        NameComponent[] a1 = a.getComponents();
        NameComponent[] a2 = b.getComponents();

        if (a1.length != a2.length)
        {
            return false;
        }

        // search from the end when the first types differ
        boolean allX509Names = a1[0].getFirst() != null && a2[0].getFirst() != null
            ? !a1[0].getFirst().getType().equals(a2[0].getFirst().getType()) : false;

        for (int i = 0; i != a1.length; i++)
        {
            if (!removeMatch(allX509Names, a1[i], a2))
            {
                return false;
            }
        }

        return true;
    }

    public boolean matchRdn(NameComponent oldRdn, NameComponent newRdn)
    {
        return NameUtils.rdnEquals(oldRdn, newRdn);
    }

    @Override
    public int computeHashCode(DistinguishedName a)
    {
        int hash = 0;
        NameComponent[] rdns = a.getComponents();

        for (int i = 0; i != rdns.length; i++)
        {
            if (rdns[i].isMultiValued())
            {
                TypeAndValue[] atvs = rdns[i].getTypesAndValues();
                for (int j = 0; j != atvs.length; j++)
                {
                    hash ^= atvs[j].getType().hashCode();
                    hash ^= hashName(atvs[j].getValue());
                }
            }
            else
            {
                hash ^= rdns[i].getFirst().getType().hashCode();
                hash ^= hashName(rdns[i].getFirst().getValue());
            }
        }

        return hash;
    }

    public final boolean removeMatch(boolean compareX509, NameComponent rdn, NameComponent[] tmp)
    {
        if (compareX509)
        {
            for (int i = tmp.length - 1; i >= 0; --i)
            {
                NameComponent otherRdn = tmp[i];
                if (null != otherRdn && matchRdn(rdn, otherRdn))
                {
                    tmp[i] = null;
                    return true;
                }
            }
        }
        else
        {
            for (int i = 0; i != tmp.length; i++)
            {
                NameComponent otherRdn = tmp[i];
                if (null != otherRdn && matchRdn(rdn, otherRdn))
                {
                    tmp[i] = null;
                    return true;
                }
            }
        }

        return false;
    }


    public final int hashName(UrlConfig value)
    {
        String canonical = NameUtils.canonicalize(NameUtils.valueToString(value));
        return canonical.hashCode();
    }

}
