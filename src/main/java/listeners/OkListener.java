/*
 * Closes the splash when the user confirms the no-connection dialog.
 */
package listeners;

import android.content.DialogInterface;

import com.selnedex.photoeffect3d.SplashActivity;

/**
 * Ok on the splash's "No Internet!" dialog closes the app.
 */
public final class OkListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;

    public OkListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // finish ends the splash itself; no other screen is started here.
        activity.finish();
    }
}
