// Stand-in for Google Mobile Ads' FullScreenContentCallback (the real SDK is not served).
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
