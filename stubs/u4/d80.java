// Stand-in for a Mobile Ads internal called by BaseApplication (the real SDK is not served): its logger.
package u4;

import android.util.Log;

public class d80 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
