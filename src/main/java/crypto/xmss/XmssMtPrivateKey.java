/*
 * Wraps a PKCS#8 PrivateKeyInfo holding an XMSS^MT private key as a java.security.PrivateKey,
 * using Bouncy Castle to parse it into XMSSMTPrivateKeyParameters. The constructor also keeps the
 * tree-digest OID and the info's attribute set. getEncoded rebuilds PKCS#8 bytes from the
 * parameters and those attributes. equals and hashCode both use the OID plus the key's byte form,
 * so equal keys hash alike.
 */
package crypto.xmss;

import org.bouncycastle.pqc.asn1.XMSSMTKeyParams;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;

import org.bouncycastle.pqc.crypto.xmss.XMSSMTPrivateKeyParameters;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;

import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;


import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

public final class XmssMtPrivateKey
        implements PrivateKey {
    /**
     * These fields are transient, so default Java serialization writes none of the key material.
     */
    public transient ASN1ObjectIdentifier oid;
    public transient XMSSMTPrivateKeyParameters keyData;
    public transient ASN1Set parameters;

    public XmssMtPrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException {
        this.parameters = privateKeyInfo.getAttributes();
        this.oid = XMSSMTKeyParams.getInstance(privateKeyInfo.getPrivateKeyAlgorithm().getParameters()).getTreeDigest().getAlgorithm();
        // The cast throws ClassCastException if the factory returns a different parameter type.
        this.keyData = (XMSSMTPrivateKeyParameters)PrivateKeyFactory.createKey(privateKeyInfo);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof XmssMtPrivateKey) {
            XmssMtPrivateKey xmssMtPrivateKey = (XmssMtPrivateKey)object;
            return this.oid.equals(xmssMtPrivateKey.oid) && Arrays.equals(this.keyData.toByteArray(), xmssMtPrivateKey.keyData.toByteArray());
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
            return PrivateKeyInfoFactory.createPrivateKeyInfo(this.keyData, this.parameters).getEncoded();
        }
        catch (IOException e) {
            // If encoding fails, the caller gets null instead of an exception.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // The multiplier 37 mixes the key-bytes hash with the OID hash, and both use the same data
        // that equals compares.
        return this.oid.hashCode() + 37 * org.bouncycastle.util.Arrays.hashCode(this.keyData.toByteArray());
    }
}
