// Stand-in for Google Mobile Ads' AdListener (the real SDK is not served): told when a load ends.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
