// Stand-in for Google Mobile Ads' LoadAdError (the real SDK is not served): the no-fill answer of every load.
package com.google.android.gms.ads;

public class LoadAdError {
}
