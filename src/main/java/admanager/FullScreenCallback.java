/*
 * Keeps OpenAds' showing flag in step with the app-open ad. The flag is set when the ad appears.
 * On dismissal the used ad and the flag are cleared, and loadAd(false) starts fetching the next
 * ad.
 */
package admanager;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.selnedex.ads.OpenAds;

/**
 * Tracks the app-open ad on screen; once dismissed, the next one is loaded.
 */
public class FullScreenCallback extends FullScreenContentCallback {
    public final OpenAds openAds;

    public FullScreenCallback(OpenAds openAds) {
        this.openAds = openAds;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        openAds.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        openAds.appOpenAd = null;
        openAds.isShowingAd = false;
        openAds.loadAd(false);
    }
}
