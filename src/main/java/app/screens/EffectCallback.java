package app.screens;

import utils.ViewCaptureTask;

/**
 * Receives the preview capture result for the Effect3dFragment that started it.
 */
public final class EffectCallback implements ViewCaptureTask.Callback {
    public final Effect3dFragment fragment;

    public EffectCallback(Effect3dFragment fragment) {
        this.fragment = fragment;
    }
}
