package com.google.android.material.textfield;

import adapter.ImageAdapter;

import app.screens.SavedFragment;

/**
 * Selection listener of the saved screen's grid; PreviewClickListener reads the fragment from a.
 */
public final class l_2 implements ImageAdapter.ImageSelectionListener {
    public final SavedFragment a;

    public l_2(SavedFragment a) {
        this.a = a;
    }
}
