/*
 * Extends the JCE Diffie-Hellman parameter spec with a subprime, a seed, an extra integer and
 * validation data, and converts to and from Bouncy Castle's DHParameters. toSpec passes the stored
 * values back in the argument order that DHParameters expects.
 */
package app.crypto2;

import java.math.BigInteger;

import javax.crypto.spec.DHParameterSpec;

import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHValidationParameters;

public class DhParams extends DHParameterSpec {
    public final BigInteger subprime;
    public final BigInteger seed;
    public final int extraBits;
    /**
     * Not final and set only by the DHParameters constructor, so it stays null when the other
     * constructors are used.
     */
    public DHValidationParameters validation;

    public DhParams(BigInteger p, BigInteger subprime2, BigInteger g, BigInteger seed, int l) {
        // Defaults extraBits to 0.
        this(p, subprime2, g, seed, 0, l);
    }

    public DhParams(BigInteger p, BigInteger subprime2, BigInteger g, BigInteger seed, int extraBits, int l) {
        super(p, g, l);
        this.subprime = subprime2;
        this.seed = seed;
        this.extraBits = extraBits;
    }

    /**
     * Maps getJ into seed and getM into extraBits; the validation parameters are copied only on
     * this path.
     */
    public DhParams(DHParameters parameters) {
        this(parameters.getP(), parameters.getQ(), parameters.getG(), parameters.getJ(), parameters.getM(), parameters.getL());
        this.validation = parameters.getValidationParameters();
    }

    public BigInteger getSubprime() {
        return this.subprime;
    }

    /**
     * DHParameters takes g before subprime, which is a different order from this class's
     * constructors.
     */
    public DHParameters toSpec() {
        return new DHParameters(getP(), getG(), this.subprime, this.extraBits, getL(), this.seed, this.validation);
    }
}
