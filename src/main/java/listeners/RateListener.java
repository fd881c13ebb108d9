/*
 * Dialog button handler that opens the store page of this app's own package through
 * Settings.rateApp.
 */
package listeners;

import android.content.DialogInterface;

import com.selnedex.photoeffect3d.MainActivity;

public final class RateListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Falls back to the web page when no store app is installed.
        activity.settings.rateApp(activity, activity.getPackageName());
    }
}
