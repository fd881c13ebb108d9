/*
 * Horizontal bar built in code from two text views: a back button and a title. The title stretches
 * over the remaining width. A back click goes to whatever listener is set.
 */
package com.selnedex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Toolbar of the inner screens: a "Back" button and a title, built in code.
 */
public class JazzyToolbar extends LinearLayout {

    public TextView backButton;
    public TextView titleView;
    public JazzyBarListener listener;

    public interface JazzyBarListener {
        void onBackClick();
    }

    public JazzyToolbar(Context context) {
        this(context, null);
    }

    public JazzyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // White on dark grey keeps the word readable.
        backButton = new TextView(context);
        backButton.setText("Back");
        backButton.setTextColor(Color.WHITE);
        backButton.setBackgroundColor(Color.DKGRAY);
        // Padding is in pixels, so it does not scale with screen density.
        backButton.setPadding(24, 12, 24, 12);
        // listener is read at click time, so setJazzyBarListener must be called before the button
        // can be clicked.
        backButton.setOnClickListener(v -> listener.onBackClick());
        addView(backButton);

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setPadding(24, 0, 24, 0);
        // Width 0 with weight 1 gives the title all the width the back button leaves.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setJazzyBarListener(JazzyBarListener listener) {
        this.listener = listener;
    }
}
