/*
 * Runs once per timer tick and hops to the UI thread. Each tick counts up, and once the session's
 * interstitial is ready or the third tick has arrived, the splash's timer is stopped, the main
 * screen state is set and MainActivity is started in place of the splash. With the ad ready at
 * tick 1, the main screen opens after about one second; otherwise after the third.
 */
package listeners;

import android.content.Intent;

import admanager.SessionManager;

import com.selnedex.photoeffect3d.MainActivity;
import com.selnedex.photoeffect3d.SplashActivity;

import java.util.TimerTask;

/**
 * Splash countdown, one tick a second: once the session is ready or three ticks have passed it
 * opens the main screen.
 */
public final class CountdownTask extends TimerTask {
    public final SplashActivity activity;
    /**
     * Only touched inside the UI-thread block, so ticks never race.
     */
    public int ticks = 0;

    public CountdownTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Timer threads cannot start activities on the UI, so the tick runs on the UI thread.
        activity.runOnUiThread(() -> {
            ticks++;
            // Ticks already queued when the splash finishes do nothing.
            if (!activity.isFinishing() && (SessionManager.getInstance().isReady || ticks >= 3)) {
                // Cancelling stops later runs; runs already posted to the UI thread are caught by
                // the isFinishing check.
                activity.timer.cancel();
                activity.settings.screenState = 302;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        });
    }
}
