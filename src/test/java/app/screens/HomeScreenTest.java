/*
 * Robolectric tests that drive the home screen through its buttons and check what each one starts.
 * They cover picker and camera results reaching the effect screen, store and share intents with
 * their fallbacks, the native-ad polling slot, the back dialog and the banner. Helpers return the
 * next started activity, so a null result means nothing was opened.
 */
package app.screens;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.AdManager;
import bindings.AdsMainBinding;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.selnedex.photoeffect3d.Host;
import com.selnedex.photoeffect3d.MainActivity;
import config.Settings;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenTest {

    private MainFragment home;
    private Activity activity;

    @Before
    public void openHome() throws Exception {
        // Mounted storage is needed because saving and camera paths use external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Settings is a singleton that lives across tests, so the flag is reset so that no ad from
        // an earlier test is shown.
        Settings.getInstance().nativeLoaded = false;
        // Every test starts from the home fragment opened for state 302.
        home = Host.open(302, new Intent());
        activity = home.requireActivity();
    }

    private Intent click(View button) {
        button.performClick();
        // Null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Uri picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 4 by 4 PNG, so decoding it succeeds.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Hands the started request its result, as the picker or camera would. */
    private Intent answer(Intent request, int resultCode, Intent data) {
        shadowOf(activity).receiveResult(request, resultCode, data);
        // Idling runs the work the result handler posted, before the next started activity is
        // read.
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void galleryPickThatDecodesOpensTheEffectScreen() throws Exception {
        Intent pick = click(home.binding.galleryButton);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri picked = picture();
        Intent effect = answer(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(MainActivity.class.getName(), effect.getComponent().getClassName());
        assertEquals(picked, effect.getData());
        // 303 is the effect screen's state, written before MainActivity is started.
        assertEquals(303, Settings.getInstance().screenState);
    }

    @Test
    public void undecodablePickShowsTheAlertWhoseOkClosesIt() throws Exception {
        File notAPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        // An empty text file cannot be decoded, which takes the alert branch.
        new FileOutputStream(notAPicture).close();
        // null means no effect screen was started for the bad file.
        assertNull(answer(click(home.binding.galleryButton), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notAPicture))));
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("File not supported!", shadowOf(alert).getMessage().toString());
        press(alert, AlertDialog.BUTTON_POSITIVE);
        assertFalse(alert.isShowing());
    }

    @Test
    public void cameraCapturesIntoAMediaStoreRowAndOpensIt() throws Exception {
        // A cancelled capture opens nothing, and the next click still works.
        assertNull(answer(click(home.binding.cameraButton), Activity.RESULT_CANCELED, null));
        Intent capture = click(home.binding.cameraButton);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri row = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes into the row the fragment created and kept, and that row is what the
        // fragment opens afterwards.
        assertEquals(home.captureUri, row);
        // Registers the picture's bytes as the row's content, standing in for the camera writing
        // to it.
        shadowOf(activity.getContentResolver()).registerInputStream(row,
                activity.getContentResolver().openInputStream(picture()));
        assertEquals(row, answer(capture, Activity.RESULT_OK, null).getData());
    }

    /**
     * Checks that the capture row outlives recreation, for a result that arrives at a new fragment
     * instance.
     */
    @Test
    public void aCaptureOpensAfterTheHomeScreenIsRecreatedWhileTheCameraIsInFront() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        Intent capture = click(((MainFragment) controller.get().getSupportFragmentManager().getFragments().get(0)).binding.cameraButton);
        Uri row = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        MainActivity recreated = controller.recreate().get();
        shadowOf(recreated.getContentResolver()).registerInputStream(row, recreated.getContentResolver().openInputStream(picture()));
        // 100 is the request code the home screen uses for the camera.
        recreated.getSupportFragmentManager().getFragments().get(0).onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(row, shadowOf(recreated).getNextStartedActivity().getData());
    }

    @Test
    public void rateShareMoreAndSavedOpenTheirTargets() throws Exception {
        String pkg = activity.getPackageName();
        assertEquals("market://details?id=" + pkg, click(home.binding.rateButton).getDataString());
        Intent chooser = click(home.binding.shareButton);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + pkg));
        // The developer search link opens the store's list of the publisher's apps.
        assertEquals("market://search?q=pub:Example Studio", click(home.binding.moreAppsButton).getDataString());
        assertEquals(MainActivity.class.getName(), click(home.binding.savedButton).getComponent().getClassName());
        // 305 is the saved screen's state.
        assertEquals(305, Settings.getInstance().screenState);
    }

    @Test
    public void withoutAStoreAppRateOpensTheWebPageAndShareShowsAToast() {
        // With checking on, starting an intent that no app resolves throws
        // ActivityNotFoundException, as on a device without a store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        String web = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        // Only the web store URL gets a handler, so rate must take the fallback.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        assertEquals(web, click(home.binding.rateButton).getDataString());
        // Share has no handler, so nothing starts and a toast is shown instead.
        assertNull(click(home.binding.shareButton));
        assertEquals("No Application can found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdSlotPollsUntilAnAdIsLoadedThenShowsIt() throws Exception {
        ViewGroup slot = home.binding.nativeAdLayout;
        assertEquals(0, slot.getChildCount());
        // The ad timer is running while no native ad is there.
        assertNotNull(home.adTimer);
        AdManager.instance = new AdManager();
        // The fields not given are null, and those views must be hidden.
        AdManager.instance.nativeAd = new NativeAd("Headline", "Body", "Install", null, null, 4.5, null, "Store");
        Settings.getInstance().nativeLoaded = true;
        // The timer runs on its own thread, so real time must pass before a tick can see the flag.
        Thread.sleep(700);
        shadowOf(getMainLooper()).idle();
        // The timer is stopped and cleared once it has drawn the ad.
        assertNull(home.adTimer);
        AdsMainBinding ad = new AdsMainBinding(slot.getChildAt(0));
        assertEquals("Headline", ad.adHeadline.getText().toString());
        assertEquals(View.VISIBLE, ad.adStars.getVisibility());
        assertEquals(View.GONE, ad.adIcon.getVisibility());
        assertEquals(View.GONE, ad.adPrice.getVisibility());
        assertEquals(View.GONE, ad.adAdvertiser.getVisibility());
    }

    @Test
    public void backAsksForARatingWithRateLaterAndExitInTheAppsTypeface() {
        Settings settings = Settings.getInstance();
        // Loads the typeface that the dialog's text and buttons are expected to use.
        settings.loadSettings(activity);
        AlertDialog dialog = back();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Enjoy my app?"));
        assertSame(settings.typeface, ((TextView) dialog.findViewById(android.R.id.message)).getTypeface());
        assertSame(settings.typeface, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getTypeface());
        // Positive rates the app through the store link.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        press(back(), AlertDialog.BUTTON_NEGATIVE);
        // Negative only closes the dialog.
        assertFalse(activity.isFinishing());
        press(back(), AlertDialog.BUTTON_NEUTRAL);
        // Neutral exits by finishing the activity.
        assertTrue(activity.isFinishing());
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets the button's handler and the dismissal run before the asserts.
        shadowOf(getMainLooper()).idle();
    }

    private AlertDialog back() {
        activity.onBackPressed();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void bannerSlotHoldsTheBannerAd() {
        assertTrue(home.binding.bannerLayout.getChildAt(0) instanceof AdView);
    }
}
