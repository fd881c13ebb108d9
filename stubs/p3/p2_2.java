// Stand-in for a Mobile Ads internal called by BaseApplication (the real SDK is not served): the other background job that runs the settings manager's init.
package p3;

import android.content.Context;

public class p2_2 extends o2_2 {
    public p2_2(r2_2 manager, Context context) {
        super(manager, context);
    }
}
