/*
 * Checks the app-open ad flow of the application-wide OpenAds: a loaded ad is shown when the app
 * comes to the foreground, it is cleared once dismissed, it is skipped once stale, and the
 * generated lifecycle adapter forwards ON_START. The tests place a HeldAd and a back-dated load
 * time straight into the shared instance, then drive either a real boot or onStart directly.
 */
package com.selnedex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.selnedex.base.BaseApplication;
import com.selnedex.photoeffect3d.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenAdsTest {

    /** An app-open ad handed in as if it had loaded; it keeps where it is shown and its callback. */
    static class HeldAd extends AppOpenAd {
        /**
         * Set by show, so a test can tell whether the ad was shown and on which activity; it stays
         * null otherwise.
         */
        Activity shownOn;
        /**
         * Captured so a test can fire the dismissal itself, as the ad SDK would.
         */
        FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
            super.setFullScreenContentCallback(callback);
        }

        @Override
        public void show(Activity activity) {
            shownOn = activity;
            super.show(activity);
        }
    }

    /**
     * The single instance held by BaseApplication and driven by the app's lifecycle, so fields set
     * here are the ones the app sees.
     */
    private final OpenAds openAds = BaseApplication.openAds;

    private HeldAd hold(long ageMillis) {
        HeldAd ad = new HeldAd();
        openAds.appOpenAd = ad;
        // Back-dates loadTime so the ad appears ageMillis old when OpenAds checks it.
        openAds.loadTime = System.currentTimeMillis() - ageMillis;
        return ad;
    }

    @Test
    public void appComingToForegroundShowsAFreshAdUntilDismissed() throws Exception {
        HeldAd ad = hold(0);
        // Booting the launcher brings the app to the foreground, which must show the held ad on
        // the booted activity.
        Activity activity = Host.boot();
        assertSame(activity, ad.shownOn);
        assertTrue(openAds.isShowingAd);
        // Dismissal must drop the ad and clear isShowingAd, so a later foreground can load and
        // show another.
        ad.callback.onAdDismissedFullScreenContent();
        assertNull(openAds.appOpenAd);
        assertFalse(openAds.isShowingAd);
    }

    @Test
    public void adOlderThanFourHoursIsNotShown() {
        // 4 × 3600 × 1000 ms is four hours; the extra 1000 ms puts the ad one second past that
        // limit, so onStart must not show it.
        HeldAd ad = hold(4 * 3600 * 1000L + 1000);
        openAds.onStart();
        assertNull(ad.shownOn);
        assertFalse(openAds.isShowingAd);
    }

    @Test
    public void adapterPassesOnStartOncePerLoggerAndIgnoresOnAny() {
        int[] calls = {0};
        OpenAds_LifecycleAdapter adapter = new OpenAds_LifecycleAdapter(
                new OpenAds((BaseApplication) RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onStart() {
                        calls[0]++;
                    }
                });
        // Zeroes the count after construction, so only the callMethods calls below are counted.
        calls[0] = 0;
        MethodCallsLogger logger = new MethodCallsLogger();
        // A pass with onAny true must not reach onStart.
        adapter.callMethods(null, Lifecycle.Event.ON_START, true, logger);
        assertEquals(0, calls[0]);
        // The logger records that onStart ran, so a second call with the same logger is skipped; a
        // new logger lets it run again, bringing the count to 2.
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        assertEquals(1, calls[0]);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, new MethodCallsLogger());
        assertEquals(2, calls[0]);
    }
}
