/*
 * Runs the whole start through Host.launch with permissions granted. It checks that the start ends
 * on MainActivity, showing the home fragment with its six action buttons visible and screenId 302.
 */
package com.selnedex.photoeffect3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.screens.MainFragment;
import bindings.MainBinding;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOnlineWithPermissionsEndsOnTheHomeScreen() throws Exception {
        MainActivity activity = (MainActivity) Host.launch();
        MainFragment home = (MainFragment) activity.getSupportFragmentManager()
                .findFragmentById(activity.binding.container.getId());
        MainBinding binding = home.binding;
        for (View button : new View[] {binding.galleryButton, binding.cameraButton, binding.rateButton,
                binding.shareButton, binding.savedButton, binding.moreAppsButton}) {
            // isShown needs the button and all its ancestors to be visible, so it also proves the
            // home fragment is attached and on screen.
            assertTrue(button.isShown());
        }
        assertEquals(302, activity.screenId);
    }
}
