package crypto.xmss;

import com.google.android.gms.internal.ads.bk;

import asn1.AlgorithmOid;

import keyparams.XmssPublicKeyParams;

import x509.SubjectPublicKeyInfo;

import keyfactory.PublicKeyFactory;

import common.AppContextHolder;

import hashing.HashUtil;

import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * XMSS public key. Unlike the other key classes, it compares keyData.getEncoded(), which can throw
 * IOException.
 */
public final class XmssPublicKey
        implements PublicKey {
    public transient XmssPublicKeyParams keyData;
    public transient AlgorithmOid oid;

    public XmssPublicKey(SubjectPublicKeyInfo subjectPublicKeyInfo) throws IOException {
        this.keyData = (XmssPublicKeyParams)PublicKeyFactory.createKey(subjectPublicKeyInfo);
        // The OID is derived from keyData's tree digest, so keyData must be assigned first.
        this.oid = AppContextHolder.getDigestOid(this.keyData.treeDigest);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof XmssPublicKey) {
            XmssPublicKey xmssPublicKey = (XmssPublicKey)object;
            try {
                return this.oid.matches(xmssPublicKey.oid) && Arrays.equals(this.keyData.getEncoded(), xmssPublicKey.keyData.getEncoded());
            }
            catch (IOException e) {
                // An encoding failure makes two distinct objects unequal; only the same instance
                // still compares equal.
                return false;
            }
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
            return bk.j(this.keyData).getEncoded();
        }
        catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final int hashCode() {
        try {
            return this.oid.hashCode() + 37 * HashUtil.hash(this.keyData.getEncoded());
        }
        catch (IOException e) {
            // If encoding fails, the hash falls back to the OID alone, which is still a valid
            // hash.
            return this.oid.hashCode();
        }
    }
}
