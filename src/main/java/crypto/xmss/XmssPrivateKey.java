package crypto.xmss;

import keyspec.XmssParams;

import asn1.AlgorithmOid;
import asn1.KeyParamsInfo;

import keyparams.XmssPrivateKeyParams;

import pkcs.PrivateKeyInfo;

import keyfactory.PrivateKeyFactory;

import common.AppContextHolder;

import hashing.HashUtil;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

/**
 * XMSS private key. Equality and hash use the tree digest OID plus the key bytes from toByteArray,
 * so they stay consistent with each other.
 */
public final class XmssPrivateKey
        implements PrivateKey {
    /**
     * All fields are transient, so default Java serialization writes none of the key state.
     */
    public transient AlgorithmOid oid;
    public transient XmssPrivateKeyParams keyData;
    public transient KeyParamsInfo parameters;

    public XmssPrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException {
        this.parameters = privateKeyInfo.keyParams;
        // The digest OID comes from the algorithm identifier's parameters; the key material is
        // decoded separately from the whole structure.
        this.oid = XmssParams.getInstance(privateKeyInfo.algorithmId.parameters).treeDigest.oid;
        this.keyData = (XmssPrivateKeyParams)PrivateKeyFactory.createKey(privateKeyInfo);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof XmssPrivateKey) {
            XmssPrivateKey xmssPrivateKey = (XmssPrivateKey)object;
            return this.oid.matches(xmssPrivateKey.oid) && Arrays.equals(this.keyData.toByteArray(), xmssPrivateKey.keyData.toByteArray());
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "XMSS";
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
