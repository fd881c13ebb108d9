// Stand-in for StartApp's StartAppSDK (the SDK is not served): initialising does nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /**
     * Initialises nothing here.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
