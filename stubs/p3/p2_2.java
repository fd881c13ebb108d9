// Stand-in for a Mobile Ads internal called by BaseApplication (the real SDK is not served): a background job that runs the settings manager's init.
package p3;

import android.content.Context;

public class p2_2 implements Runnable {
    private final r2_2 manager;
    private final Context context;

    public p2_2(r2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.c(context);
    }
}
