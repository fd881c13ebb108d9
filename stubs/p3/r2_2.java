// Stand-in for a Mobile Ads internal called by BaseApplication (the real SDK is not served): the settings manager; init runs at once and marks itself done.
package p3;

import android.content.Context;
import android.os.RemoteException;

import u4.uz;

public class r2_2 {
    private static final r2_2 instance = new r2_2();
    public final Object a = new Object();
    public final Object e = new Object();
    /** c: initialising, d: initialised. */
    public boolean c, d;
    /** The manager's remote side, here the manager itself. */
    public final r2_2 f = this;

    public static r2_2 a() {
        return instance;
    }

    public void d(Context context) {
    }

    public void c(Context context) {
        d = true;
    }

    public void V0(q2_2 listener) throws RemoteException {
    }

    public void j2(uz adapterCreator) throws RemoteException {
    }
}
