/*
 * Timer task that, on each tick, passes the work to the fragment's activity UI thread, because the
 * Timer calls run on its own background thread.
 */
package app.screens;

import java.util.TimerTask;

public final class AdRefreshTask extends TimerTask {
    public final MainFragment fragment;

    public AdRefreshTask(MainFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.getAppActivity().runOnUiThread(new AdRefreshRunnable(this));
    }

}
