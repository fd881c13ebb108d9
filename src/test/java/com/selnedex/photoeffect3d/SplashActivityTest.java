/*
 * Robolectric tests of SplashActivity's start-up paths: offline, online with both permissions,
 * permissions still to be asked for, and permissions denied. Each test boots the activity through
 * Host.boot(), then checks the Robolectric shadows (dialogs, started activities, permission
 * requests) and the process-wide state the activity writes. That state is the Settings and
 * SessionManager singletons and the static AdManager.instance. It outlives a single test, so
 * readySession resets it before each one.
 */
package com.selnedex.photoeffect3d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import admanager.SessionManager;
import ads.AdManager;
import config.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
    /**
     * The same singleton the activity writes to, so asserts on it read what the boot left behind.
     */
    private final Settings settings = Settings.getInstance();

    @Before
    public void readySession() {
        // Every test runs with the session already ready, so only connectivity and permissions
        // decide the path.
        SessionManager.getInstance().isReady = true;
        // Any value other than 302 works here, so the online test can see the activity replace it.
        settings.screenState = 305;
        // Cleared so that assertNull or assertNotNull shows whether this boot made an AdManager.
        AdManager.instance = null;
    }

    @Test
    public void offlineShowsNoInternetWhoseOkClosesTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Drops the shadow's mobile network info so the activity finds no connection.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        SplashActivity splash = (SplashActivity) Host.boot();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet!", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // The dialog's message uses the very typeface object stored in Settings, not merely an
        // equal one.
        assertSame(settings.typeface, ((TextView) dialog.findViewById(android.R.id.message)).getTypeface());
        assertNull(AdManager.instance);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog button clicks go through a handler message, so the main looper must run
        // before finishing shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineWithPermissionsAndReadySessionGoesHome() throws Exception {
        // The permissions are granted before boot, so no request is made and the activity goes
        // straight on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        SplashActivity splash = (SplashActivity) Host.boot();
        assertEquals(context().getResources().getDisplayMetrics().widthPixels, settings.screenWidth);
        assertNotNull(settings.typeface);
        assertNotNull(AdManager.instance);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // 302 replaced the 305 set in readySession.
        assertEquals(302, settings.screenState);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void missingPermissionsAreAskedForAndAGrantGoesOn() throws Exception {
        // Robolectric grants nothing by default, so this boot has to ask.
        SplashActivity splash = (SplashActivity) Host.boot();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The later onRequestPermissionsResult calls pass this same code 0.
        assertEquals(0, request.requestCode);
        assertArrayEquals(MEDIA, request.requestedPermissions);
        assertFalse(splash.isFinishing());
        // The shadow is granted the permissions as well, so they hold both there and in the result
        // array.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        splash.onRequestPermissionsResult(0, MEDIA, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aDenialKeepsTheSplashWaiting() throws Exception {
        SplashActivity splash = (SplashActivity) Host.boot();
        splash.onRequestPermissionsResult(0, MEDIA, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // With both permissions denied, no timer is started.
        assertNull(splash.timer);
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Only the media permission is granted; the camera permission stays denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        splash.onRequestPermissionsResult(0, MEDIA, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // A partial grant leads to no new request: the last request is still the same object.
        assertSame(asked, shadowOf(splash).getLastRequestedPermission());
        assertFalse(splash.isFinishing());
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
