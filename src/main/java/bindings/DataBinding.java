/*
 * Finds the container that MainActivity's screens are placed in, once, by id beneath the root.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffect3d.R;

/**
 * Views of layout/data (MainActivity's fragment container).
 */
public class DataBinding extends ViewDataBinding {
    public final FrameLayout container;

    public DataBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
    }
}
