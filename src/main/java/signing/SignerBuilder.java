/*
 * Defines a factory that creates a SignerInstance for a given signature algorithm.
 */
package signing;

import org.bouncycastle.operator.OperatorCreationException;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public interface SignerBuilder
{
    SignerInstance build(AlgorithmIdentifier signatureAlgorithm)
        throws OperatorCreationException;
}
