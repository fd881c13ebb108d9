/*
 * Save button handler: shows the fragment's loading dialog if it is not already up, then captures
 * the preview frame through a new ViewCaptureTask whose EffectCallback finishes the flow.
 */
package app.screens;

import android.app.Dialog;
import android.view.View;

import utils.ViewCaptureTask;

public final class EffectClickListener implements View.OnClickListener {
    public final Effect3dFragment fragment;

    @Override
    public final void onClick(final View v) {
        Dialog loadingDialog = fragment.loadingDialog;
        try {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new ViewCaptureTask(fragment.getAppActivity(), fragment.binding.previewFrame, new EffectCallback(fragment));
    }

    public EffectClickListener(Effect3dFragment fragment) {
        this.fragment = fragment;
    }
}
