/*
 * Runs on the UI thread for each tick of the main screen's ad timer and does nothing until the
 * native ad has loaded.
 */
package app.screens;

import java.util.Timer;

public final class AdRefreshRunnable implements Runnable {
    public final AdRefreshTask task;

    @Override
    public final void run() {
        MainFragment fragment = task.fragment;
        if (fragment.settings.nativeLoaded) {
            Timer timer = fragment.adTimer;
            if (timer != null) {
                // Cancelled first, so this is the last tick.
                timer.cancel();
                fragment.adTimer = null;
            }
            fragment.refreshAds();
        }
    }

    public AdRefreshRunnable(AdRefreshTask task) {
        this.task = task;
    }
}
