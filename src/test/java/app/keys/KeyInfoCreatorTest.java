/*
 * Checks that KeyInfoCreator.createKeyInfo encodes RSA, DSA, EC, X25519 and Ed25519 private keys
 * to the same bytes as the library's PrivateKeyInfoFactory, and that the bytes, decoded back into
 * a key by PrivateKeyFactory, encode to the same bytes again.
 */
package app.keys;

import static org.junit.Assert.assertArrayEquals;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.sec.SECObjectIdentifiers;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.DSAParameters;
import org.bouncycastle.crypto.params.DSAPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECNamedDomainParameters;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.util.PrivateKeyFactory;
import org.bouncycastle.crypto.util.PrivateKeyInfoFactory;
import org.junit.Test;

public class KeyInfoCreatorTest {

    @Test
    public void keyInfoRoundTripsThroughPrivateKeyFactory() throws Exception {
        SecureRandom random = new SecureRandom();

        RSAKeyPairGenerator rsa = new RSAKeyPairGenerator();
        // A 1024-bit modulus with public exponent 65537; 80 is the certainty used for the prime
        // tests.
        rsa.init(new RSAKeyGenerationParameters(BigInteger.valueOf(65537), random, 1024, 80));

        // The DSA key comes from the JCA provider and is rebuilt below as library parameters from
        // its X and its P, Q and G domain values.
        KeyPairGenerator dsaJca = KeyPairGenerator.getInstance("DSA");
        dsaJca.initialize(1024);
        DSAPrivateKey dsaKey = (DSAPrivateKey) dsaJca.generateKeyPair().getPrivate();
        DSAParams dp = dsaKey.getParams();

        ECKeyPairGenerator ec = new ECKeyPairGenerator();
        // EC keys are generated on the named curve secp256r1.
        ec.init(new ECKeyGenerationParameters(
                ECNamedDomainParameters.lookup(SECObjectIdentifiers.secp256r1), random));

        AsymmetricKeyParameter[] keys = {
                rsa.generateKeyPair().getPrivate(),
                new DSAPrivateKeyParameters(dsaKey.getX(), new DSAParameters(dp.getP(), dp.getQ(), dp.getG())),
                ec.generateKeyPair().getPrivate(),
                new X25519PrivateKeyParameters(random),
                new Ed25519PrivateKeyParameters(random)
        };

        for (AsymmetricKeyParameter key : keys) {
            // The key's class name becomes the assertion message, so a failure shows which key
            // type broke.
            String name = key.getClass().getSimpleName();
            // The second argument is null for every key type.
            byte[] encoded = KeyInfoCreator.createKeyInfo(key, null).getEncoded();
            assertArrayEquals(name, PrivateKeyInfoFactory.createPrivateKeyInfo(key).getEncoded(), encoded);

            // Decoding and re-encoding must reproduce the first encoding byte for byte.
            AsymmetricKeyParameter back = PrivateKeyFactory.createKey(PrivateKeyInfo.getInstance(encoded));
            assertArrayEquals(name, encoded, KeyInfoCreator.createKeyInfo(back, null).getEncoded());
        }
    }
}
