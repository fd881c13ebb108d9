/*
 * Connects the saved-images screen's toolbar back button to that fragment's goBack, which is its
 * only action.
 */
package app.screens;

import com.selnedex.view.JazzyToolbar;

public final class GalleryToolbarListener implements JazzyToolbar.JazzyBarListener {
    public final SavedFragment fragment;

    @Override
    public final void onBackClick() {
        fragment.goBack();
    }

    public GalleryToolbarListener(SavedFragment fragment) {
        this.fragment = fragment;
    }
}
