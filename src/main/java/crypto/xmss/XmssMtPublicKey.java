/*
 * Wraps an X.509 SubjectPublicKeyInfo holding an XMSS^MT public key as a java.security.PublicKey,
 * using Bouncy Castle's PublicKeyFactory. The tree-digest OID is read from the parsed parameters.
 * getEncoded re-encodes the parameters as a SubjectPublicKeyInfo. equals and hashCode both combine
 * the OID with the key's byte form, so they agree.
 */
package crypto.xmss;


import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import org.bouncycastle.pqc.crypto.xmss.XMSSMTPublicKeyParameters;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;

import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;


import java.io.IOException;
import java.security.PublicKey;
import java.util.Arrays;

public final class XmssMtPublicKey
        implements PublicKey {
    public transient ASN1ObjectIdentifier oid;
    public transient XMSSMTPublicKeyParameters keyData;

    public XmssMtPublicKey(SubjectPublicKeyInfo subjectPublicKeyInfo) throws IOException {
        // keyData must be assigned first, because the OID is read from its parameters.
        this.keyData = (XMSSMTPublicKeyParameters)PublicKeyFactory.createKey(subjectPublicKeyInfo);
        this.oid = this.keyData.getParameters().getTreeDigestOID();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof XmssMtPublicKey) {
            XmssMtPublicKey xmssMtPublicKey = (XmssMtPublicKey)object;
            return this.oid.equals(xmssMtPublicKey.oid) && Arrays.equals(this.keyData.toByteArray(), xmssMtPublicKey.keyData.toByteArray());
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
        return this.oid.hashCode() + 37 * org.bouncycastle.util.Arrays.hashCode(this.keyData.toByteArray());
    }
}
