/*
 * Hooks the result screen's toolbar back button to the fragment's goBack. That either restarts on
 * the main screen or uses the activity's back, depending on homeScreen.
 */
package listeners;

import app.screens.ResultFragment;

import com.selnedex.view.JazzyToolbar;

/**
 * Toolbar back-button handler for the result screen.
 */
public final class ResultToolbarListener implements JazzyToolbar.JazzyBarListener {
    public final ResultFragment fragment;

    public ResultToolbarListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBackClick() {
        fragment.goBack();
    }
}
