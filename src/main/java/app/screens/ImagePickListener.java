/*
 * Passed to the effect icon list as its selection listener and holds the effect fragment.
 */
package app.screens;

import adapter.IconAdapter;

public final class ImagePickListener implements IconAdapter.IconSelectionListener {
    public final Effect3dFragment fragment;

    public ImagePickListener(Effect3dFragment fragment) {
        this.fragment = fragment;
    }
}
