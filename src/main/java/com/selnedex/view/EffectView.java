/*
 * Image view for the picture the effect screen works on. The two constructors let it be made in
 * code or inflated from layout XML. setImage only hands the bitmap to setImageBitmap.
 */
package com.selnedex.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the picture the effect screen works on.
 */
public class EffectView extends AppCompatImageView {

    public EffectView(Context context) {
        super(context);
    }

    public EffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Activity activity, Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
