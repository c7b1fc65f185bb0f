package app.asn1;

import app.asn1.core.Asn1Base;
import app.asn1.core.Asn1Node;
import app.asn1.core.Asn1Seq;
import app.asn1.core.Asn1Value;
import app.asn1.core.Asn1Vector;
import app.asn1.core.DerSeq;

public class PairSequence extends Asn1Base {

    public Asn1Value first;
    public Asn1Value second;
    public Asn1Value third;

    public PairSequence(Asn1Value i, Asn1Value s) {
        this.first = i;
        this.second = s;
        this.third = null;
    }

    public PairSequence(Asn1Value i, Asn1Value s, Asn1Value v) {
        this.first = i;
        this.second = s;
        this.third = v;
    }

    /**
     * Needs at least two elements, and each must be an Asn1Value or the cast throws. The third
     * stays null unless present.
     */
    public PairSequence(Asn1Seq seq) {
        this.first = (Asn1Value) seq.getObjectAt(0);
        this.second = (Asn1Value) seq.getObjectAt(1);
        if (seq.size() > 2) {
            this.third = (Asn1Value) seq.getObjectAt(2);
        }
    }

    /**
     * Null gives null, and an existing PairSequence is returned as is. Anything else is read as a
     * sequence.
     */
    public static PairSequence getInstance(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof PairSequence) {
            return (PairSequence) obj;
        }
        return new PairSequence(Asn1Seq.getInstance(obj));
    }

    public Asn1Value getSecond() {
        return this.second;
    }

    public Asn1Value getFirst() {
        return this.first;
    }

    public Asn1Value getThird() {
        return this.third;
    }

    @Override
    public Asn1Node toAsn1Primitive() {
        Asn1Vector v = new Asn1Vector();
        v.add(this.first);
        v.add(this.second);
        // The third element is encoded only when set, so a two-element input encodes back to two
        // elements.
        if (this.third != null) {
            v.add(this.third);
        }
        return new DerSeq(v);
    }
}
