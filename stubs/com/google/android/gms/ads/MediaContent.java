// Stand-in for Google Mobile Ads' MediaContent (the real SDK is not served): a native ad's media, no content here.
package com.google.android.gms.ads;

public class MediaContent {
}
