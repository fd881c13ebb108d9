/*
 * Asks the ad SDK for one native ad under the unit id from resources. When it arrives the ad is
 * stored and the shared Settings flag turns true, which the home screen's timer polls before
 * drawing the ad. Nothing in this class clears the flag.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.selnedex.photoeffect3d.R;

import config.Settings;

/**
 * Loads the native ad MainFragment shows; settings.nativeLoaded tells it one is there.
 */
public class AdManager {

    /**
     * Not set in this class; callers assign it.
     */
    public static AdManager instance;
    public NativeAd nativeAd;
    public Settings settings = Settings.getInstance();

    /**
     * The flag is not read: MainFragment shows the ad when it is ready.
     */
    public void loadAd(Activity activity, boolean show) {
        new AdLoader.Builder(activity, activity.getString(R.string.native_id))
                .forNativeAd(ad -> {
                    // Each arrival replaces the held ad.
                    nativeAd = ad;
                    settings.nativeLoaded = true;
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
