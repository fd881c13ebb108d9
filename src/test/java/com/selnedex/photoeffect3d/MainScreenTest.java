/*
 * Exercises the MainScreen activity directly: its buttons, the intents they start and the results
 * fed back to them, runtime permission handling, promo cards filled from a local HTTP server, the
 * exit dialog and the native ad slot. Each test starts the screen with external storage marked
 * mounted, acts on its views and reads the next started intent from the Robolectric shadow. Where
 * work finishes on other threads, await turns the main looper with its clock moving until the
 * expected state appears. screenState on the shared Settings shows which MainActivity screen was
 * requested.
 */
package com.selnedex.photoeffect3d;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.sun.net.httpserver.HttpServer;

import config.Settings;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import promo.PromoServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

    /**
     * The two storage permissions the saved button requests, in this order, and that tests grant
     * up front.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();

    private MainScreen start() throws Exception {
        // Storage is marked mounted before the screen is built, so any check of it during setup
        // finds it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return (MainScreen) Host.start(new Intent(app, MainScreen.class));
    }

    /**
     * Clicks the view and returns the next activity the screen started, or null if the click
     * started none.
     */
    private static Intent click(Activity screen, View view) {
        view.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Runs the UI thread, its clock going on, until the condition holds: the fetch and the logo
     * loads work on other threads, and Picasso hands its results over after a delay.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 50 rounds, about five seconds. idleFor advances the looper clock by 100 ms as well
        // as running due work, so delayed posts come due.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void startShowsTheButtonsTheDefaultPromoCardsAndTheBanner() throws Exception {
        MainScreen screen = start();
        for (View button : new View[] {screen.galleryButton, screen.cameraButton, screen.rateAppButton,
                screen.shareButton, screen.savedButton, screen.moreButton}) {
            assertTrue(button.isShown());
        }
        // The gallery button's left padding is scaled through Settings from 25 units.
        assertEquals(Settings.getInstance().scale(25), screen.galleryButton.getPaddingLeft());
        // The default card texts, shown while no promo data has been applied; with no server
        // running here they stay.
        assertEquals("Photo\nSketch Mask", screen.valentineGifText.getText().toString());
        assertEquals("Photo\nPaint Effect", screen.valentineLetterText.getText().toString());
        // The banner must be the first child in adBar.
        assertTrue(screen.adBar.getChildAt(0) instanceof AdView);
    }

    @Test
    public void buttonsOpenTheirTargets() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        MainScreen screen = start();
        // The gallery pick asks for image/jpeg. The picked URI fed back must reach the effect
        // screen as the next intent's data, with screenState 303.
        Intent pick = click(screen, screen.galleryButton);
        assertEquals("image/jpeg", pick.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, shadowOf(screen).getNextStartedActivity().getData());
        assertEquals(303, Settings.getInstance().screenState);
        Intent capture = click(screen, screen.cameraButton);
        // The camera returns no data, so the started intent's URI must be the EXTRA_OUTPUT the
        // screen put in its own capture intent.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), shadowOf(screen).getNextStartedActivity().getData());
        assertEquals(MainActivity.class.getName(), click(screen, screen.savedButton).getComponent().getClassName());
        assertEquals(305, Settings.getInstance().screenState);
        // Rate opens the store page of the app's own package; share wraps a send intent in a
        // chooser whose text ends with the same page.
        assertEquals("market://details?id=" + app.getPackageName(), click(screen, screen.rateAppButton).getDataString());
        Intent share = click(screen, screen.shareButton).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        // More opens a store search for the publisher's apps.
        assertEquals("market://search?q=pub:Sample Studio", click(screen, screen.moreButton).getDataString());
    }

    @Test
    public void aCaptureOpensAfterTheScreenIsRecreatedWhileTheCameraIsInFront() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        ActivityController<MainScreen> controller = Robolectric.buildActivity(MainScreen.class).setup();
        Intent capture = click(controller.get(), controller.get().cameraButton);
        // Recreating replaces the first instance, so the output URI must outlive it; the result is
        // delivered straight to the new instance with no data.
        MainScreen screen = controller.recreate().get();
        screen.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void anActionWaitsForAFullGrantAndADenialLeavesItUndone() throws Exception {
        MainScreen screen = start();
        click(screen, screen.savedButton);
        // Without storage granted, the saved button only requests it, with request code 0, and
        // starts nothing.
        assertEquals(0, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertArrayEquals(STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        // While any permission is denied nothing is started; only the all-granted result then
        // opens MainActivity.
        screen.onRequestPermissionsResult(0, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.onRequestPermissionsResult(0, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void promoCardsShowTheServersOtherAppsAndOpenTheirStorePages() throws Exception {
        // Serves the files under stubs/promo on port 8765; the server is stopped in finally so the
        // port is free for the next test.
        HttpServer server = PromoServer.start(8765, new File("stubs/promo"));
        try {
            MainScreen screen = start();
            // The letter icon's background turning null is taken as the sign that the server's
            // logos have been applied.
            await(() -> screen.valentineLetterIcon.getBackground() == null);
            assertEquals("Sketch Mask Maker", screen.valentineGifText.getText().toString());
            assertEquals("Paint Effect Studio", screen.valentineLetterText.getText().toString());
            // A loaded icon shows its logo as the drawable, with no background.
            assertNull(screen.valentineGifIcon.getBackground());
            assertTrue(screen.valentineGifIcon.getDrawable() != null);
            // Tapping a card opens the store page of the package from the server's list.
            assertEquals("market://details?id=com.example.painteffect", click(screen, screen.valentineLetterButton).getDataString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aShortAnswerKeepsTheDefaultCards() throws Exception {
        File dir = Files.createTempDirectory("promo").toFile();
        // apps.json holds a single app, fewer than the two cards.
        Files.writeString(new File(dir, "apps.json").toPath(), "{\"name\":\"One\",\"package\":\"com.example.one\",\"logo\":\"one.png\"}\n");
        HttpServer server = PromoServer.start(8765, dir);
        try {
            MainScreen screen = start();
            // Waits until the screen has parsed that one package, then gives pending UI work 300
            // ms and a drain before checking that the default card text remained.
            await(() -> "com.example.one".equals(screen.packageNames[0]));
            Thread.sleep(300);
            shadowOf(getMainLooper()).idle();
            assertEquals("Photo\nSketch Mask", screen.valentineGifText.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void backShowsOneReusedExitDialog() throws Exception {
        MainScreen screen = start();
        // The first back builds the exit dialog and starts exitAnimation on its rate button.
        screen.onBackPressed();
        assertTrue(screen.exitDialog.isShowing());
        assertSame(screen.exitAnimation, screen.dialogRateButton.getAnimation());
        screen.exitDialog.findViewById(R.id.later).performClick();
        assertFalse(screen.exitDialog.isShowing());
        android.app.Dialog first = screen.exitDialog;
        // A second back reuses the same Dialog rather than building a new one.
        screen.onBackPressed();
        assertSame(first, screen.exitDialog);
        assertEquals("market://details?id=" + app.getPackageName(), click(screen, screen.dialogRateButton).getDataString());
        // Lets every permission check pass but throws on System.exit, so the exit button's call to
        // exit surfaces as a SecurityException instead of stopping the test JVM.
        SecurityManager noExit = new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(noExit);
        try {
            assertThrows(SecurityException.class, () -> screen.exitDialog.findViewById(R.id.exit).performClick());
        } finally {
            // Removed in finally so that later tests run without it.
            System.setSecurityManager(null);
        }
        // Because exit threw straight out of the click, finish must have been called before exit
        // was reached.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nativeAdSlotShowsAHandedInAdWithNullAssetsHidden() throws Exception {
        MainScreen screen = start();
        // The slot starts empty; nothing is shown until an ad is handed in.
        assertEquals(0, screen.appNextAdContainer.getChildCount());
        // The views for the assets passed as null are hidden, while the 4.0 rating keeps the stars
        // visible.
        screen.showNativeAd(new UnifiedNativeAd("Headline", "Body", "Install", null, null, 4.0, null, "Store", new MediaContent()));
        View ad = screen.appNextAdContainer.getChildAt(0);
        assertEquals("Headline", ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.ad_stars).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_icon).getVisibility());
        assertEquals(View.GONE, ad.findViewById(R.id.ad_price).getVisibility());
        // Passing null clears the slot again.
        screen.showNativeAd(null);
        assertEquals(0, screen.appNextAdContainer.getChildCount());
    }
}
