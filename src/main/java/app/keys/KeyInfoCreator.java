/*
 * Converts a Bouncy Castle private key parameter object into a PKCS#8 PrivateKeyInfo. The runtime
 * type of the parameters selects the algorithm identifier and the key encoding: RSA, DSA, EC
 * (including GOST curves) and the X25519, X448, Ed25519 and Ed448 types are handled, and any other
 * type raises IOException. A static set of CryptoPro OIDs, filled at class load, decides how GOST
 * keys are labelled, and writeBigInteger lays out their private scalars as fixed-width
 * little-endian bytes.
 */
package app.keys;

import java.io.IOException;
import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.cryptopro.CryptoProObjectIdentifiers;
import org.bouncycastle.asn1.cryptopro.GOST3410PublicKeyAlgParameters;
import org.bouncycastle.asn1.edec.EdECObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.RSAPrivateKey;
import org.bouncycastle.asn1.rosstandart.RosstandartObjectIdentifiers;
import org.bouncycastle.asn1.sec.ECPrivateKey;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DSAParameter;
import org.bouncycastle.asn1.x9.X962Parameters;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9ECPoint;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.DSAParameters;
import org.bouncycastle.crypto.params.DSAPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECGOST3410Parameters;
import org.bouncycastle.crypto.params.ECNamedDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed448PrivateKeyParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X448PrivateKeyParameters;

public class KeyInfoCreator {
    /**
     * Holds the five CryptoPro GOST R 34.10-2001 parameter set OIDs; a GOST key whose public-key
     * param set is in here is labelled 2001, and any other is labelled 2012.
     */
    public static Set supportedAlgorithms;

    /**
     * Writes the low-order len bytes of bi into buf from off, least significant byte first, so buf
     * needs at least off+len slots. Example: bi 0x0102 with len 4 gives [01 02], which is padded
     * to [00 00 01 02] and written as 02 01 00 00.
     */
    public static void writeBigInteger(byte[] buf, int len, int off, BigInteger bi) {
        byte[] biBytes = bi.toByteArray();

        // Left zero padding keeps the read index biBytes.length-1-i inside the array when the
        // value is shorter than len.
        if (biBytes.length < len) {
            byte[] tmp = new byte[len];

            System.arraycopy(biBytes, 0, tmp, len - biBytes.length, biBytes.length);

            biBytes = tmp;
        }

        // When biBytes is longer than len, for example a 33-byte result with a leading 00 sign
        // byte, only the last len bytes are read, so the extra byte is dropped.
        for (int i = 0; i != len; i++) {
            buf[off + i] = biBytes[biBytes.length - 1 - i];
        }
    }

    static {
        supportedAlgorithms = new HashSet(5);
        supportedAlgorithms.add(CryptoProObjectIdentifiers.gostR3410_2001_CryptoPro_A);
        supportedAlgorithms.add(CryptoProObjectIdentifiers.gostR3410_2001_CryptoPro_B);
        supportedAlgorithms.add(CryptoProObjectIdentifiers.gostR3410_2001_CryptoPro_C);
        supportedAlgorithms.add(CryptoProObjectIdentifiers.gostR3410_2001_CryptoPro_XchA);
        supportedAlgorithms.add(CryptoProObjectIdentifiers.gostR3410_2001_CryptoPro_XchB);
    }

    /**
     * Tests the parameter type in a fixed order and returns from the first matching branch.
     */
    public static PrivateKeyInfo createKeyInfo(AsymmetricKeyParameter parameters, ASN1Set attributes) throws IOException {
        if (parameters instanceof RSAKeyParameters) {
            // The branch reads the CRT components, so the RSA key must be an
            // RSAPrivateCrtKeyParameters instance for the cast to succeed.
            RSAPrivateCrtKeyParameters skp = (RSAPrivateCrtKeyParameters) parameters;
            RSAPrivateKey digParams = new RSAPrivateKey(skp.getModulus(), skp.getPublicExponent(), skp.getExponent(), skp.getP(), skp.getQ(), skp.getDP(), skp.getDQ(), skp.getQInv());

            return new PrivateKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE), digParams, attributes);
        } else if (parameters instanceof DSAPrivateKeyParameters) {
            DSAPrivateKeyParameters eckp = (DSAPrivateKeyParameters) parameters;
            DSAParameters domainParams = eckp.getParameters();
            // Domain values p, q and g travel in the algorithm identifier, while the key body
            // holds only the private value x as an INTEGER.
            DSAParameter algId = new DSAParameter(domainParams.getP(), domainParams.getQ(), domainParams.getG());

            return new PrivateKeyInfo(new AlgorithmIdentifier(X9ObjectIdentifiers.id_dsa, algId), new ASN1Integer(eckp.getX()), attributes);
        } else if (parameters instanceof ECPrivateKeyParameters) {
            ECPrivateKeyParameters asymPriv = (ECPrivateKeyParameters) parameters;

            // The domain parameters select one of four encodings: absent, GOST, named curve, or
            // explicit curve data.
            ECDomainParameters sv = asymPriv.getParameters();
            X962Parameters ecParams;
            int keyLength;

            if (sv == null) {
                // With no domain parameters, the identifier carries NULL and the key length falls
                // back to the bit length of d.
                ecParams = new X962Parameters(DERNull.INSTANCE);

                keyLength = asymPriv.getD().bitLength();
            } else if (sv instanceof ECGOST3410Parameters) {
                ECGOST3410Parameters kParams = (ECGOST3410Parameters) sv;
                GOST3410PublicKeyAlgParameters hps = new GOST3410PublicKeyAlgParameters(kParams.getPublicKeyParamSet(), kParams.getDigestParamSet(), kParams.getEncryptionParamSet());

                ASN1ObjectIdentifier algId;
                int keySize;

                // Example: a non-CryptoPro set with a 300-bit d gives the 2012 512-bit OID and a
                // 64-byte key, while a 256-bit d gives the 256-bit OID and 32 bytes.
                if (supportedAlgorithms.contains(hps.getPublicKeyParamSet())) {
                    algId = CryptoProObjectIdentifiers.gostR3410_2001;

                    keySize = 32;
                } else {
                    boolean gost12 = (asymPriv.getD().bitLength() > 256);

                    algId = (gost12 ? RosstandartObjectIdentifiers.id_tc26_gost_3410_12_512 : RosstandartObjectIdentifiers.id_tc26_gost_3410_12_256);
                    keySize = gost12 ? 64 : 32;
                }

                byte[] key = new byte[keySize];

                writeBigInteger(key, keySize, 0, asymPriv.getD());

                // The GOST key body is the raw little-endian octet string rather than an
                // ECPrivateKey structure, and this branch returns before reaching the shared EC
                // code below.
                return new PrivateKeyInfo(new AlgorithmIdentifier(algId, hps), new DEROctetString(key));
            } else if (sv instanceof ECNamedDomainParameters) {
                ecParams = new X962Parameters(((ECNamedDomainParameters) sv).getName());
                // A named curve is referenced by its OID, and the key length comes from the order
                // n.
                keyLength = sv.getN().bitLength();
            } else {
                X9ECParameters keys = new X9ECParameters(
                        sv.getCurve(),
                        new X9ECPoint(sv.getG(), false),
                        sv.getN(),
                        sv.getH(),
                        sv.getSeed()
                );

                ecParams = new X962Parameters(keys);
                keyLength = sv.getN().bitLength();
            }

            // The public point is recomputed as G multiplied by d and stored uncompressed; the
            // same ecParams go both inside the ECPrivateKey and into the algorithm identifier.
            ECPrivateKey seq = new ECPrivateKey(keyLength, asymPriv.getD(),
                    new DERBitString(sv.getG().multiply(asymPriv.getD()).getEncoded(false)),
                    ecParams);

            return new PrivateKeyInfo(new AlgorithmIdentifier(X9ObjectIdentifiers.id_ecPublicKey, ecParams), seq, attributes);
        } else if (parameters instanceof X448PrivateKeyParameters) {
            X448PrivateKeyParameters k = (X448PrivateKeyParameters) parameters;
            // For X448, X25519, Ed448 and Ed25519, the identifier has no parameters, the key body
            // is the encoded private key, and the derived public key is passed as the fourth
            // argument.
            return new PrivateKeyInfo(new AlgorithmIdentifier(EdECObjectIdentifiers.id_X448), new DEROctetString(k.getEncoded()), attributes, k.generatePublicKey().getEncoded());
        } else if (parameters instanceof X25519PrivateKeyParameters) {
            X25519PrivateKeyParameters k = (X25519PrivateKeyParameters) parameters;
            return new PrivateKeyInfo(new AlgorithmIdentifier(EdECObjectIdentifiers.id_X25519), new DEROctetString(k.getEncoded()), attributes, k.generatePublicKey().getEncoded());
        } else if (parameters instanceof Ed448PrivateKeyParameters) {
            Ed448PrivateKeyParameters k = (Ed448PrivateKeyParameters) parameters;
            return new PrivateKeyInfo(new AlgorithmIdentifier(EdECObjectIdentifiers.id_Ed448), new DEROctetString(k.getEncoded()), attributes, k.generatePublicKey().getEncoded());
        } else if (parameters instanceof Ed25519PrivateKeyParameters) {
            Ed25519PrivateKeyParameters k = (Ed25519PrivateKeyParameters) parameters;
            return new PrivateKeyInfo(new AlgorithmIdentifier(EdECObjectIdentifiers.id_Ed25519), new DEROctetString(k.getEncoded()), attributes, k.generatePublicKey().getEncoded());
        } else {
            throw new IOException("key parameters not recognized");
        }
    }
}
