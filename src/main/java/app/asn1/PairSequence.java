/*
 * Wraps two or three object identifiers as an ASN.1 structure and converts between that wrapper
 * and a DER SEQUENCE. Instances are built directly from identifiers or parsed from a sequence
 * through getInstance. toASN1Primitive writes the identifiers back in field order and leaves out
 * the third when it is null, so a two-element sequence re-encodes as two elements.
 */
package app.asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public class PairSequence extends ASN1Object {

    public ASN1ObjectIdentifier first;
    public ASN1ObjectIdentifier second;
    public ASN1ObjectIdentifier third;

    public PairSequence(ASN1ObjectIdentifier i, ASN1ObjectIdentifier s) {
        this.first = i;
        this.second = s;
        // An explicit null marks the optional third identifier as absent, so toASN1Primitive emits
        // only two elements.
        this.third = null;
    }

    public PairSequence(ASN1ObjectIdentifier i, ASN1ObjectIdentifier s, ASN1ObjectIdentifier v) {
        this.first = i;
        this.second = s;
        this.third = v;
    }

    /**
     * Needs at least two elements, and each must be an ASN1ObjectIdentifier or the cast throws.
     * The third stays null unless present.
     */
    public PairSequence(ASN1Sequence seq) {
        this.first = (ASN1ObjectIdentifier) seq.getObjectAt(0);
        this.second = (ASN1ObjectIdentifier) seq.getObjectAt(1);
        // Elements beyond the third are ignored, so a four-element input re-encodes as three.
        if (seq.size() > 2) {
            this.third = (ASN1ObjectIdentifier) seq.getObjectAt(2);
        }
    }

    /**
     * Returns null for null input and the same object for an existing instance; anything else goes
     * through ASN1Sequence.getInstance and then the parsing constructor, so parse or cast failures
     * surface as exceptions from those calls.
     */
    public static PairSequence getInstance(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof PairSequence) {
            return (PairSequence) obj;
        }
        return new PairSequence(ASN1Sequence.getInstance(obj));
    }

    public ASN1ObjectIdentifier getSecond() {
        return this.second;
    }

    public ASN1ObjectIdentifier getFirst() {
        return this.first;
    }

    public ASN1ObjectIdentifier getThird() {
        return this.third;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(this.first);
        v.add(this.second);
        if (this.third != null) {
            v.add(this.third);
        }
        return new DERSequence(v);
    }
}
