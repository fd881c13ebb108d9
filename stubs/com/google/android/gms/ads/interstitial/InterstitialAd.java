// Stand-in for Google Mobile Ads' InterstitialAd (the real SDK is not served): loads never fill; show does nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // Fails before load returns; the SDK calls back later.
        loadCallback.onAdFailedToLoad(new LoadAdError());
    }

    public void show(Activity activity) {
    }
}
