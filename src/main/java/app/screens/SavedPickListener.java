/*
 * Binds a grid selection listener to the one fragment it was built for, so code holding only the
 * listener can reach that fragment.
 */
package app.screens;

import adapter.ImageAdapter;

/**
 * Selection listener of the saved screen's grid, bound to one SavedFragment; PreviewClickListener
 * reads the fragment from it.
 */
public final class SavedPickListener implements ImageAdapter.ImageSelectionListener {
    public final SavedFragment fragment;

    public SavedPickListener(SavedFragment fragment) {
        this.fragment = fragment;
    }
}
