package crypto.xmss;

import com.google.android.gms.internal.ads.bk;

import asn1.AlgorithmOid;

import keyparams.XmssMtPublicKeyParams;

import x509.SubjectPublicKeyInfo;

import keyfactory.PublicKeyFactory;

import common.AppContextHolder;

import hashing.HashUtil;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * XMSS^MT public key. Equality and hash use the digest OID and the key bytes, so they stay
 * consistent.
 */
public final class XmssMtPublicKey
        implements PublicKey {
    public transient AlgorithmOid oid;
    public transient XmssMtPublicKeyParams keyData;

    public XmssMtPublicKey(SubjectPublicKeyInfo subjectPublicKeyInfo) throws IOException {
        this.keyData = (XmssMtPublicKeyParams)PublicKeyFactory.createKey(subjectPublicKeyInfo);
        // The OID is derived from keyData's tree digest, so keyData must be assigned first.
        this.oid = AppContextHolder.getDigestOid(this.keyData.treeDigest);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof XmssMtPublicKey) {
            XmssMtPublicKey xmssMtPublicKey = (XmssMtPublicKey)object;
            return this.oid.matches(xmssMtPublicKey.oid) && Arrays.equals(this.keyData.toByteArray(), xmssMtPublicKey.keyData.toByteArray());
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
            // An IOException while encoding yields null instead of an exception.
            return bk.j(this.keyData).getEncoded();
        }
        catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        // This label matches the SubjectPublicKeyInfo wrapping produced by getEncoded.
        return "X.509";
    }

    @Override
    public final int hashCode() {
        return this.oid.hashCode() + 37 * HashUtil.hash(this.keyData.toByteArray());
    }
}
