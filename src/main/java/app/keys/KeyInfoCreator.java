package app.keys;

import java.io.IOException;
import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

import params.Node;
import params.Gost2012PrivateKey;
import params.AsymmetricPrivateKey;
import params.EcParams;
import params.KeyTypeA;
import params.KeyTypeB;
import params.KeyTypeC;
import params.KeyTypeD;
import params.Gost2012Params;
import params.AlgorithmParams;
import params.AlgorithmIdFromParams;
import params.DsaPrivateKeyParams;
import params.DsaDomainParams;

import x509.AlgorithmIdentifier;
import x509.NetworkUtils;

import pkcs.RsaPrivateKey;
import pkcs.PrivateKeyInfo;
import pkcs.PkcsOids;

import x9.X9Oids;
import x9.ConfMeApi;

import asn1.DerBitString;
import asn1.InstalledPackages;
import asn1.AlgorithmId;
import asn1.DerNull;
import asn1.Asn1Set;
import asn1.DerOctetString;

import gost.GostPublicKeyParams;

import edec.EdEcOids;

import sec.EcPrivateKey;

/**
 * Encodes each recognised private-key parameter type as a PrivateKeyInfo. The instanceof chain
 * picks the algorithm identifier and key body.
 */
public class KeyInfoCreator {
    public static Set supportedAlgorithms;

    /**
     * Writes the low len bytes of bi into buf at off, least significant byte first. Short values
     * are zero-padded and extra leading bytes are dropped, e.g. 0x0102 with len 4 gives 02 01 00
     * 00.
     */
    public static void writeBigInteger(byte[] buf, int len, int off, BigInteger bi) {
        byte[] biBytes = bi.toByteArray();

        if (biBytes.length < len) {
            byte[] tmp = new byte[len];

            System.arraycopy(biBytes, 0, tmp, len - biBytes.length, biBytes.length);

            biBytes = tmp;
        }

        for (int i = 0; i != len; i++) {
            buf[off + i] = biBytes[biBytes.length - 1 - i];
        }
    }

    static {
        // Param sets here use the 2001 identifier with a 32-byte key. Any other set falls back to
        // a 2012 identifier.
        supportedAlgorithms = new HashSet(5);
        supportedAlgorithms.add(oid.OidConstants.PARAM_SET_A);
        supportedAlgorithms.add(oid.OidConstants.PARAM_SET_B);
        supportedAlgorithms.add(oid.OidConstants.PARAM_SET_C);
        supportedAlgorithms.add(oid.OidConstants.PARAM_SET_XCH_A);
        supportedAlgorithms.add(oid.OidConstants.PARAM_SET_XCH_B);
    }

    public static PrivateKeyInfo createKeyInfo(Node parameters, Asn1Set attributes) throws IOException {
        if (parameters instanceof Gost2012Params) {
            Gost2012PrivateKey skp = (Gost2012PrivateKey) parameters;
            RsaPrivateKey digParams = new RsaPrivateKey(skp.getModulus(), skp.getPublicExponent(), skp.getPrivateExponent(), skp.getP(), skp.getQ(), skp.getDP(), skp.getDQ(), skp.getQInv());

            return new PrivateKeyInfo(new AlgorithmIdentifier(PkcsOids.RSA_ENCRYPTION, DerNull.INSTANCE), digParams, attributes);
        } else if (parameters instanceof DsaPrivateKeyParams) {
            DsaPrivateKeyParams eckp = (DsaPrivateKeyParams) parameters;
            DsaDomainParams domainParams = eckp.getParameters();
            NetworkUtils algId = new NetworkUtils(domainParams.getP(), domainParams.getQ(), domainParams.getG());

            // p, q and g travel in the algorithm identifier, and only x goes in the key body.
            return new PrivateKeyInfo(new AlgorithmIdentifier(X9Oids.ID_DSA, algId), new InstalledPackages(eckp.getX()), attributes);
        } else if (parameters instanceof AsymmetricPrivateKey) {
            AsymmetricPrivateKey asymPriv = (AsymmetricPrivateKey) parameters;

            AlgorithmParams sv = asymPriv.getParameters();
            ConfMeApi ecParams;
            int keyLength;

            if (sv == null) {
                ecParams = new ConfMeApi(DerNull.INSTANCE);

                // Without parameters, the key length comes from d's own bit length.
                keyLength = asymPriv.getD().bitLength();
            } else if (sv instanceof EcParams) {
                EcParams kParams = (EcParams) sv;
                GostPublicKeyParams hps = new GostPublicKeyParams(kParams.getPublicKeyParamSet(), kParams.getDigestParamSet(), kParams.getEncryptionParamSet());

                AlgorithmId algId;
                int keySize;

                if (supportedAlgorithms.contains(hps.getPublicKeyParamSet())) {
                    algId = oid.OidConstants.GOST_R3410_2001;

                    keySize = 32;
                } else {
                    // If d has more than 256 bits, the 512-bit identifier and a 64-byte key are
                    // used. Otherwise the 256-bit identifier and 32 bytes are used.
                    boolean gost12 = (asymPriv.getD().bitLength() > 256);

                    algId = (gost12 ? gost2012.Gost2012Oids.GOST_3410_12_512 : gost2012.Gost2012Oids.GOST_3410_12_256);
                    keySize = gost12 ? 64 : 32;
                }

                byte[] key = new byte[keySize];

                writeBigInteger(key, keySize, 0, asymPriv.getD());

                // Unlike the other branches, attributes is not passed here.
                return new PrivateKeyInfo(new AlgorithmIdentifier(algId, hps), new DerOctetString(key));
            } else if (sv instanceof AlgorithmIdFromParams) {
                ecParams = new ConfMeApi(((AlgorithmIdFromParams) sv).getName());
                keyLength = sv.getN().bitLength();
            } else {
                x9.KeyTypeE keys = new x9.KeyTypeE(
                        sv.getCurve(),
                        sv.getG(),
                        sv.getN(),
                        sv.getH(),
                        sv.getSeed()
                );

                ecParams = new ConfMeApi(keys);
                keyLength = sv.getN().bitLength();
            }

            // The public point is computed as G times d and stored in uncompressed form beside d.
            EcPrivateKey seq = new EcPrivateKey(keyLength, asymPriv.getD(),
                    new DerBitString(sv.getG().multiply(asymPriv.getD()).getEncoded(false)),
                    ecParams);

            return new PrivateKeyInfo(new AlgorithmIdentifier(X9Oids.ID_EC_PUBLIC_KEY, ecParams), seq, attributes);
        } else if (parameters instanceof KeyTypeA) {
            KeyTypeA k = (KeyTypeA) parameters;
            // These four key types also carry their public key bytes, generated from the private
            // key.
            return new PrivateKeyInfo(new AlgorithmIdentifier(EdEcOids.ID_X448), new DerOctetString(k.getEncoded()), attributes, k.generatePublicKey().getEncoded());
        } else if (parameters instanceof KeyTypeB) {
            KeyTypeB k = (KeyTypeB) parameters;
            return new PrivateKeyInfo(new AlgorithmIdentifier(EdEcOids.ID_X25519), new DerOctetString(k.getEncoded()), attributes, k.generatePublicKey().getEncoded());
        } else if (parameters instanceof KeyTypeC) {
            KeyTypeC k = (KeyTypeC) parameters;
            return new PrivateKeyInfo(new AlgorithmIdentifier(EdEcOids.ID_ED448), new DerOctetString(k.getEncoded()), attributes, k.generatePublicKey().getEncoded());
        } else if (parameters instanceof KeyTypeD) {
            KeyTypeD k = (KeyTypeD) parameters;
            return new PrivateKeyInfo(new AlgorithmIdentifier(EdEcOids.ID_ED25519), new DerOctetString(k.getEncoded()), attributes, k.generatePublicKey().getEncoded());
        } else {
            // Unrecognised parameter types throw rather than return null.
            throw new IOException("key parameters not recognized");
        }
    }
}
