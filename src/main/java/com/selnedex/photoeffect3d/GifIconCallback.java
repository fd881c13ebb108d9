/*
 * Picasso callback for the first promo card's logo. A successful load clears the icon's background
 * resource so the logo shows, and an error changes nothing.
 */
package com.selnedex.photoeffect3d;

import com.squareup.picasso.Callback;

/**
 * Logo load of the first promo card: on success the default icon background goes, so the logo
 * shows; on error it stays.
 */
public final class GifIconCallback implements Callback {
    public final MainScreen mainScreen;

    public GifIconCallback(MainScreen mainScreen) {
        this.mainScreen = mainScreen;
    }

    @Override
    public final void onSuccess() {
        mainScreen.valentineGifIcon.setBackgroundResource(0);
    }

    @Override
    public final void onError() {
    }
}
