/*
 * A base for byte-backed values whose hash comes from a 25-byte prefix and whose equality compares
 * full encoded bytes. Subclasses supply getEncodedBytes. equals first checks the other x0_2's d()
 * against this hash, then compares bytes from its h(). Any RemoteException counts as unequal.
 */
package common;

import android.os.RemoteException;
import android.util.Log;

import j4.w0_2;
import j4.x0_2;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateHash extends w0_2 {

    public final int hash;

    // Only a 25-byte prefix is accepted as the hash source.
    public CertificateHash(byte[] bArr) {
        boolean z = false;
        // Anything other than exactly 25 bytes throws IllegalArgumentException.
        if (bArr.length == 25) {
            z = true;
        }
        if (!z) {
            throw new IllegalArgumentException();
        }
        this.hash = Arrays.hashCode(bArr);
    }

    /**
     * Every Java platform must support ISO-8859-1, so the catch should be unreachable. Each char
     * from 0 to 255 becomes one byte.
     */
    public static byte[] toIso88591Bytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        s4.a_2 wrapper;
        if (obj != null && (obj instanceof x0_2)) {
            try {
                x0_2 other = (x0_2) obj;
                // The cheap hash check rejects most mismatches before any bytes are fetched.
                if (other.d() != this.hash || (wrapper = other.h()) == null) {
                    return false;
                }
                return Arrays.equals(getEncodedBytes(), (byte[]) s4.b_2.l0(wrapper));
            } catch (RemoteException e) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                return false;
            }
        }
        return false;
    }

    @Override
    public final s4.a_2 h() {
        // A new wrapper is built around the encoded bytes on every call.
        return new s4.b_2<>(getEncodedBytes());
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final int d() {
        return this.hash;
    }

    public abstract byte[] getEncodedBytes();
}
