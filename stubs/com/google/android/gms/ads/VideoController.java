// Stand-in for Google Mobile Ads' VideoController (the real SDK is not served): an ad without video.
package com.google.android.gms.ads;

public class VideoController {
    public boolean hasVideoContent() {
        // Always false, whatever the ad.
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
