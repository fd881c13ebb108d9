// Stand-in for Google Mobile Ads' nativead.NativeAd (the real SDK is not served): a native ad whose assets are handed to its constructor.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    private final String headline, body, callToAction, price, advertiser, store;
    private final Image icon;
    private final Double starRating;

    /**
     * Public here, unlike the SDK's abstract NativeAd. Each getter returns its constructor
     * argument, null included.
     */
    public NativeAd(String headline, String body, String callToAction, Image icon, String price,
                    Double starRating, String advertiser, String store) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.price = price;
        this.starRating = starRating;
        this.advertiser = advertiser;
        this.store = store;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getStore() {
        return store;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
