/*
 * Picasso callback for the second promo card's logo. Success clears the icon's background resource
 * so the loaded logo is seen, and an error leaves the default background in place.
 */
package com.selnedex.photoeffect3d;

import com.squareup.picasso.Callback;

/**
 * Logo load of the second promo card: on success the default icon background goes, so the logo
 * shows; on error it stays.
 */
public final class LetterIconCallback implements Callback {
    public final MainScreen mainScreen;

    public LetterIconCallback(MainScreen mainScreen) {
        this.mainScreen = mainScreen;
    }

    @Override
    public final void onSuccess() {
        mainScreen.valentineLetterIcon.setBackgroundResource(0);
    }

    @Override
    public final void onError() {
    }
}
