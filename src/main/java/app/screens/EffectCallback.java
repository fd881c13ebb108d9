/*
 * Receives the file path once the preview capture is saved, closes the loading dialog and opens
 * MainActivity with the path under extra P and flag H set to true.
 */
package app.screens;

import android.content.Intent;

import com.selnedex.photoeffect3d.MainActivity;

import utils.ViewCaptureTask;

public final class EffectCallback implements ViewCaptureTask.Callback {
    public final Effect3dFragment fragment;

    public EffectCallback(Effect3dFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCaptured(String path) {
        // The saved picture opens in MainActivity's result screen, which counts as home.
        fragment.loadingDialog.dismiss();
        // Set before startActivity, as the other screen changes do.
        fragment.settings.screenState = 304;
        Intent intent = new Intent(fragment.getAppActivity(), MainActivity.class);
        intent.putExtra("P", path);
        intent.putExtra("H", true);
        fragment.startActivity(intent);
    }
}
