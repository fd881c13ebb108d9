/*
 * Wraps a complete byte array, hashing only its first 25 bytes and returning the array itself as
 * its encoded bytes.
 */
package common;

import java.util.Arrays;

public final class ByteArrayCertificate extends CertificateHash {

    public final byte[] bytes;

    public ByteArrayCertificate(byte[] bArr) {
        // copyOfRange pads with zeros when the array is shorter than 25 bytes.
        super(Arrays.copyOfRange(bArr, 0, 25));
        this.bytes = bArr;
    }

    @Override
    public final byte[] getEncodedBytes() {
        return this.bytes;
    }
}
