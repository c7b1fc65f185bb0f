package signing;

import org.bouncycastle.operator.OperatorCreationException;

import crypto.AlgorithmSpec;

public interface SignerBuilder
{
    SignerInstance build(AlgorithmSpec signatureAlgorithm)
        throws OperatorCreationException;
}
