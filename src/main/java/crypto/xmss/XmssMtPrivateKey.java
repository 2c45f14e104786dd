package crypto.xmss;

import keyspec.XmssMtParams;

import asn1.AlgorithmOid;
import asn1.KeyParamsInfo;

import keyparams.XmssMtPrivateKeyParams;

import pkcs.PrivateKeyInfo;

import keyfactory.PrivateKeyFactory;

import common.AppContextHolder;

import hashing.HashUtil;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

/**
 * XMSS^MT private key. Equality and hash use the tree digest OID plus the key bytes from
 * toByteArray, so they stay consistent with each other.
 */
public final class XmssMtPrivateKey
        implements PrivateKey {
    /**
     * All fields are transient, so default Java serialization writes none of the key state.
     */
    public transient AlgorithmOid oid;
    public transient XmssMtPrivateKeyParams keyData;
    public transient KeyParamsInfo parameters;

    public XmssMtPrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException {
        this.parameters = privateKeyInfo.keyParams;
        // The digest OID comes from the algorithm identifier's parameters; the key material is
        // decoded separately from the whole structure.
        this.oid = XmssMtParams.getInstance(privateKeyInfo.algorithmId.parameters).treeDigest.oid;
        this.keyData = (XmssMtPrivateKeyParams)PrivateKeyFactory.createKey(privateKeyInfo);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof XmssMtPrivateKey) {
            XmssMtPrivateKey xmssMtPrivateKey = (XmssMtPrivateKey)object;
            return this.oid.matches(xmssMtPrivateKey.oid) && Arrays.equals(this.keyData.toByteArray(), xmssMtPrivateKey.keyData.toByteArray());
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "XMSSMT";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // If re-encoding throws IOException, this returns null rather than throwing, so
            // callers must handle null.
            return AppContextHolder.createPrivateKeyInfo(this.keyData, this.parameters).getEncoded();
        }
        catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        return this.oid.hashCode() + 37 * HashUtil.hash(this.keyData.toByteArray());
    }
}
