/*
 * Drives the picture screens of MainActivity end to end under Robolectric: each test opens the
 * activity in a screen state through Host.open, taps views through their bindings and checks what
 * is shown, saved and started next. The effect screen reads a picture from the intent's data URI.
 * Saving writes a preview and starts the result screen with the file path in extra "P" and the
 * flag "H". The saved screen lists files from the save directory. Settings is a single shared
 * instance, so the screenState a screen sets is read back to see which screen the app asked for.
 */
package app.screens;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import adapter.IconAdapter;
import adapter.ImageAdapter;
import bindings.ActivityMainBinding;
import com.selnedex.photoeffect3d.Host;
import com.selnedex.photoeffect3d.MainActivity;
import config.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureScreensTest {

    /**
     * The Robolectric application, used to resolve drawable resources and to reach the cache
     * directory the pictures are written to.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same Settings instance the app reads, so its screenState and save directory can be
     * checked after a screen acts.
     */
    private final Settings settings = Settings.getInstance();

    /**
     * Writes a blank 4 by 4 PNG named picture.png into dir and returns it, replacing any earlier
     * one, so each test has a small picture that decodes.
     */
    private static File picture(File dir) throws IOException {
        File file = new File(dir, "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect; try-with-resources
            // closes the stream before anything reads the file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Opens MainActivity in state 303, for which Host.open returns the Effect3dFragment, with the
     * picture passed as a file URI in the intent data.
     */
    private Effect3dFragment effectScreen(File picture) throws Exception {
        return Host.open(303, new Intent().setData(Uri.fromFile(picture)));
    }

    /**
     * Resolves the drawable named my3d_1_ plus the effect number (effect 3 gives my3d_1_3) and
     * compares the two bitmaps' pixels with sameAs, so the check holds even when the view's bitmap
     * is a different object. A drawable that is not a BitmapDrawable throws ClassCastException.
     */
    private boolean shows(ImageView view, int effect) {
        int id = context.getResources().getIdentifier("my3d_1_" + effect, "drawable", context.getPackageName());
        return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(((BitmapDrawable) context.getDrawable(id)).getBitmap());
    }

    /**
     * Returns the selection marker in the effect list's holder at position;
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, which would end
     * here in a NullPointerException.
     */
    private static View mark(ActivityMainBinding binding, int position) {
        return ((IconAdapter.IconHolder) binding.effectList.findViewHolderForAdapterPosition(position)).binding.selection;
    }

    /** Runs the UI thread until the activity starts another one: some work posts back to it from other threads. */
    private static Intent started(Activity activity) throws InterruptedException {
        // Up to 50 rounds of 100 ms, about five seconds, before giving up with null. Each round
        // drains queued main-looper work, then checks for a start, then sleeps so other threads
        // can post more.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void effectScreenShowsThePictureAndTheTappedEffect() throws Exception {
        // The effect screen starts on position 0, whose overlay is effect 1, with 128 entries in
        // the list.
        ActivityMainBinding binding = effectScreen(picture(context.getCacheDir())).binding;
        assertEquals("3D Photo Effects", binding.toolbar.titleView.getText().toString());
        assertNotNull(binding.effectView.getDrawable());
        assertEquals(128, binding.effectList.getAdapter().getItemCount());
        assertTrue(shows(binding.effectOverlay, 1));
        // Taps position 2, then 1. The overlay must follow as position plus one (3, then 2). Only
        // the tapped row keeps its marker, because 3 - tapped names the other row: 1 when 2 was
        // tapped, 2 when 1 was.
        for (int tapped : new int[] {2, 1}) {
            ((IconAdapter.IconHolder) binding.effectList.findViewHolderForAdapterPosition(tapped)).binding.container.performClick();
            // Drains the looper so any work the click queued runs before the overlay is checked.
            shadowOf(getMainLooper()).idle();
            assertTrue(shows(binding.effectOverlay, tapped + 1));
            assertEquals(View.VISIBLE, mark(binding, tapped).getVisibility());
            assertEquals(View.GONE, mark(binding, 3 - tapped).getVisibility());
        }
    }

    @Test
    public void unreadablePictureStillBuildsTheEffectScreen() throws Exception {
        // missing.png is never written, so there is no picture to decode; the screen must still
        // fill the list and overlay, and back must still finish the activity.
        Effect3dFragment effect = effectScreen(new File(context.getCacheDir(), "missing.png"));
        ActivityMainBinding binding = effect.binding;
        assertNull(binding.effectView.getDrawable());
        assertEquals(128, binding.effectList.getAdapter().getItemCount());
        assertTrue(shows(binding.effectOverlay, 1));
        binding.toolbar.backButton.performClick();
        assertTrue(effect.requireActivity().isFinishing());
    }

    @Test
    public void saveWritesThePreviewAndOpensItOnTheResultScreenAndFirstInSaved() throws Exception {
        Effect3dFragment effect = effectScreen(picture(context.getCacheDir()));
        effect.binding.saveButton.performClick();
        // The loading dialog is already showing when the click returns, before the next screen has
        // been started.
        assertTrue(effect.loadingDialog.isShowing());
        // started keeps the looper turning until the result intent appears; by then the dialog
        // must have been dismissed.
        Intent result = started(effect.requireActivity());
        assertFalse(effect.loadingDialog.isShowing());
        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        // Saving sets screenState to 304, the state that Host.open maps to ResultFragment, before
        // starting MainActivity again.
        assertEquals(304, settings.screenState);
        // "H" true marks a result screen reached by saving, whose back goes home; "P" carries the
        // written file's path.
        assertTrue(result.getBooleanExtra("H", false));
        File saved = new File(result.getStringExtra("P"));
        // The saved file's parent and getSaveDirectory(false) are compared as strings, so both
        // must be built the same way.
        assertEquals(settings.getSaveDirectory(false), saved.getParent());
        assertNotNull(BitmapFactory.decodeStream(new FileInputStream(saved)));
        // A fresh saved screen must list the new file at index 0.
        SavedFragment savedScreen = Host.open(305, new Intent());
        assertEquals(saved.getPath(), savedScreen.savedPaths.get(0));
    }

    @Test
    public void resultScreenShowsSharesAndGoesHomeWhenReachedBySaving() throws Exception {
        File picture = picture(context.getCacheDir());
        // Opens the result screen with "H" true, as after a save, so its back leads to the home
        // screen rather than just finishing.
        ResultFragment result = Host.open(304, new Intent().putExtra("P", picture.getPath()).putExtra("H", true));
        assertEquals("Looks Good!!!", result.binding.toolbar.titleView.getText().toString());
        // The preview reaches the view some time after the screen opens, so this waits up to 50
        // rounds of sleep then drain, about five seconds.
        for (int i = 0; i < 50 && result.binding.previewImage.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(result.binding.previewImage.getDrawable());
        Activity activity = result.requireActivity();
        result.binding.actionButton.performClick();
        // The action button starts a chooser; the actual send intent is the chooser's
        // EXTRA_INTENT, which carries the picture as a file URI.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals(Uri.fromFile(picture), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // With "H" true, back starts MainActivity with FLAG_ACTIVITY_CLEAR_TASK and sets
        // screenState to 302, the state LaunchTest ends on at home.
        result.binding.toolbar.backButton.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(302, settings.screenState);
    }

    @Test
    public void savedScreenOpensATappedPictureWhoseBackReturns() throws Exception {
        // The picture is written straight into the save directory, so the saved screen has exactly
        // this entry to list.
        File picture = picture(new File(settings.getSaveDirectory(true)));
        SavedFragment saved = Host.open(305, new Intent());
        // With one file present the empty text is hidden; tapping row 0 starts a result screen for
        // that file.
        assertEquals(View.GONE, saved.binding.emptyText.getVisibility());
        ((ImageAdapter.ImageHolder) saved.binding.savedList.findViewHolderForAdapterPosition(0)).binding.container.performClick();
        Intent opened = shadowOf(saved.requireActivity()).getNextStartedActivity();
        assertEquals(picture.getPath(), opened.getStringExtra("P"));
        // When opened from the saved list, "H" is false, so the result screen's back only finishes
        // it instead of going home.
        assertFalse(opened.getBooleanExtra("H", true));
        // The started intent is fed back into Host.open to build the result screen as the app
        // would.
        ResultFragment result = Host.open(304, opened);
        result.binding.toolbar.backButton.performClick();
        assertTrue(result.requireActivity().isFinishing());
        saved.binding.toolbar.backButton.performClick();
        assertTrue(saved.requireActivity().isFinishing());
    }

    @Test
    public void emptySaveFolderShowsTheEmptyText() throws Exception {
        // Relies on the save directory holding no picture in this test; the empty text then shows
        // in place of the hidden list.
        SavedFragment saved = Host.open(305, new Intent());
        assertEquals(View.VISIBLE, saved.binding.emptyText.getVisibility());
        assertEquals(View.GONE, saved.binding.savedList.getVisibility());
    }
}
