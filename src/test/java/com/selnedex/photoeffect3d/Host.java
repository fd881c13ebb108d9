/*
 * Builds and starts activities as the system would, and follows each activity the app starts in
 * turn. boot installs the androidx.startup provider before starting the launcher activity. launch
 * adds the permission grant and the wait through the splash. open puts Settings into a screen
 * state before starting MainActivity. start is the common step that builds any activity from an
 * explicit intent.
 */
package com.selnedex.photoeffect3d;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.startup.InitializationProvider;

import config.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's part of a start: the androidx.startup provider set up, permissions granted, the
 * launcher intent started, and each activity the app starts followed.
 */
public final class Host {

    /**
     * Granted up front by launch, so no runtime permission request holds up the start.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};

    /** Starts the launcher activity, as a phone does when the app's icon is tapped. */
    public static Activity boot() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the provider under androidx.startup's authority, the package name plus
        // ".androidx-startup", so its initializers run before the first activity is created.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** With the permissions granted, boots and follows the started activities until MainActivity shows. */
    public static Activity launch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Activity activity = boot();
        // The splash waits for its countdown, which ticks on a timer thread each second.
        for (int i = 0; i < 100 && !(activity instanceof MainActivity); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
            }
        }
        return activity;
    }

    /**
     * Opens MainActivity on a screen as the app does (screenState set first, the screen metrics
     * stored as the splash stores them) and returns that screen.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(int screenState, Intent intent) throws ClassNotFoundException {
        // screenState is set before the activity is built, because that value decides which
        // fragment lands in the container.
        Settings.getInstance().screenState = screenState;
        Settings.getInstance().loadPreferences(RuntimeEnvironment.getApplication());
        MainActivity activity = (MainActivity) start(intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The cast to T is unchecked, so a caller expecting the wrong fragment type gets a
        // ClassCastException at its own assignment.
        return (T) activity.getSupportFragmentManager().findFragmentById(activity.binding.container.getId());
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; an implicit intent would fail here with a
        // NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the returned activity is
        // fully shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
