/*
 * Lazily created single holder of an interstitial ad. showAd starts a load. When the ad arrives it
 * is kept, isReady turns true (CountdownTask polls this to leave the splash early) and, if asked,
 * the ad shows at once. showExitAd later shows whatever ad is held.
 */
package admanager;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds the interstitial ad; the session is ready once one is loaded.
 */
public class SessionManager {

    private static SessionManager instance;

    public boolean isReady;
    public InterstitialAd interstitialAd;

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Loads an interstitial; with show true it is shown as soon as it loads.
     */
    public void showAd(Activity activity, boolean show) {
        InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // show is captured per call, so each load decides for itself whether it
                        // appears; a later load replaces the kept ad.
                        interstitialAd = ad;
                        isReady = true;
                        if (show) {
                            ad.show(activity);
                        }
                    }
                });
    }

    public void showExitAd(Activity activity) {
        // Null until the first load completes, so an exit before then shows nothing.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }
}
