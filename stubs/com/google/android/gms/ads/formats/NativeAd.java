// Stand-in for Google Mobile Ads' old formats.NativeAd (the real SDK is not served): holds the Image type of native ad assets.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
