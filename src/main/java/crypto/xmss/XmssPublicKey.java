/*
 * Wraps an X.509 SubjectPublicKeyInfo holding a single-tree XMSS public key as a
 * java.security.PublicKey, using Bouncy Castle's PublicKeyFactory. The tree-digest OID is read
 * from the parsed parameters. getEncoded re-encodes them as a SubjectPublicKeyInfo. equals and
 * hashCode use the parameters' getEncoded bytes, which can throw IOException, so both handle that
 * failure.
 */
package crypto.xmss;


import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import org.bouncycastle.pqc.crypto.xmss.XMSSPublicKeyParameters;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;

import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;


import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

public final class XmssPublicKey
        implements PublicKey {
    public transient XMSSPublicKeyParameters keyData;
    public transient ASN1ObjectIdentifier oid;

    public XmssPublicKey(SubjectPublicKeyInfo subjectPublicKeyInfo) throws IOException {
        this.keyData = (XMSSPublicKeyParameters)PublicKeyFactory.createKey(subjectPublicKeyInfo);
        // keyData must be assigned first, because the OID is read from its parameters.
        this.oid = this.keyData.getParameters().getTreeDigestOID();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof XmssPublicKey) {
            XmssPublicKey xmssPublicKey = (XmssPublicKey)object;
            try {
                // A failure to encode either key makes the two keys compare unequal instead of
                // throwing.
                return this.oid.equals(xmssPublicKey.oid) && Arrays.equals(this.keyData.getEncoded(), xmssPublicKey.keyData.getEncoded());
            }
            catch (IOException e) {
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
            return SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.keyData).getEncoded();
        }
        catch (IOException e) {
            // If encoding fails, the caller gets null instead of an exception.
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
            return this.oid.hashCode() + 37 * org.bouncycastle.util.Arrays.hashCode(this.keyData.getEncoded());
        }
        catch (IOException e) {
            // If encoding fails, the hash falls back to the OID alone.
            return this.oid.hashCode();
        }
    }
}
