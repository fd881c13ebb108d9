// Stand-in for Google Mobile Ads' old UnifiedNativeAd (the real SDK is not served): the NativeAd stand-in, assets handed to its constructor, with media content.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;

public class UnifiedNativeAd extends NativeAd {
    private final MediaContent mediaContent;

    public UnifiedNativeAd(String headline, String body, String callToAction, Image icon, String price,
                           Double starRating, String advertiser, String store, MediaContent mediaContent) {
        super(headline, body, callToAction, icon, price, starRating, advertiser, store);
        this.mediaContent = mediaContent;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public VideoController getVideoController() {
        // A new controller on each call, never with video.
        return new VideoController();
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
