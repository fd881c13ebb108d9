/*
 * Finds the splash layout's container by id once, at construction; the field is null if the layout
 * lacks that id.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffect3d.R;

/**
 * Views of layout/activity_splash.
 */
public class ActivitySplashBinding extends ViewDataBinding {
    public final FrameLayout container;

    public ActivitySplashBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
    }
}
