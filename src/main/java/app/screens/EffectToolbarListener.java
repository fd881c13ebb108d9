/*
 * Connects the effect screen's toolbar back button to the fragment's goBack, which is its only
 * action.
 */
package app.screens;

import com.selnedex.view.JazzyToolbar;

public final class EffectToolbarListener implements JazzyToolbar.JazzyBarListener {
    public final Effect3dFragment fragment;

    @Override
    public final void onBackClick() {
        fragment.goBack();
    }

    public EffectToolbarListener(Effect3dFragment fragment) {
        this.fragment = fragment;
    }
}
