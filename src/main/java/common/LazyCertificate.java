/*
 * Produces encoded bytes on demand through computeBytes and holds them only by a weak reference,
 * so memory pressure can free them. Access is synchronized so that concurrent callers do not
 * compute the bytes twice at once.
 */
package common;

import java.lang.ref.WeakReference;

public abstract class LazyCertificate extends CertificateHash {
    /**
     * A shared empty reference, so the first call always computes.
     */
    public static final WeakReference<byte[]> EMPTY = new WeakReference<>(null);

    public WeakReference<byte[]> cached;

    public LazyCertificate(byte[] bArr) {
        super(bArr);
        this.cached = EMPTY;
    }

    public abstract byte[] computeBytes();

    // Recomputes the bytes whenever the weakly cached copy has been cleared.
    @Override
    public final byte[] getEncodedBytes() {
        synchronized (this) {
            byte[] bArr = this.cached.get();
            if (bArr == null) {
                bArr = computeBytes();
                this.cached = new WeakReference<>(bArr);
            }
            return bArr;
        }
    }
}
