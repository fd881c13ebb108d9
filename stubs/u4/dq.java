// Stand-in for a Mobile Ads internal called by BaseApplication (the real SDK is not served): the flag list; p8 is the background-init flag.
package u4;

import android.content.Context;

public class dq {
    public static final Object p8 = new Object();

    public static void b(Context context) {
    }
}
