/*
 * Checks what back does on MainActivity when the app is on a screen other than home: it shows the
 * session's interstitial when one is loaded, and otherwise goes back without it. The ad is set
 * directly on the SessionManager singleton, so it is cleared at the end for later tests.
 */
package com.selnedex.photoeffect3d;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;

import admanager.SessionManager;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import config.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** An interstitial handed in as if it had loaded; it keeps where it is shown. */
    static class LoadedAd extends InterstitialAd {
        /**
         * Set by show; the override does not call super, so nothing is actually displayed.
         */
        Activity shownOn;

        @Override
        public void show(Activity activity) {
            shownOn = activity;
        }
    }

    @Test
    public void backFromAScreenOtherThanHomeShowsOnlyALoadedExitAd() throws Exception {
        // 305 is the state that Host.open maps to SavedFragment, a screen other than home.
        Settings.getInstance().screenState = 305;
        SessionManager session = SessionManager.getInstance();
        session.interstitialAd = null;
        // With no ad loaded, back must complete without throwing.
        Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).onBackPressed();
        LoadedAd ad = new LoadedAd();
        session.interstitialAd = ad;
        Activity saved = Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        saved.onBackPressed();
        assertSame(saved, ad.shownOn);
        // Reset because SessionManager is shared by every test in the process.
        session.interstitialAd = null;
    }
}
