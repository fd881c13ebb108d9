/*
 * Finds a list cell's container, picture and selection mark by id beneath the cell root. One
 * binding is made per cell, so each holds its own three views.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffect3d.R;

/**
 * Views of layout/frame_list_item (one cell of the effect list and of the saved grid).
 */
public class FrameListItemBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView image;
    public final ImageView selection;

    public FrameListItemBinding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        image = root.findViewById(R.id.image);
        selection = root.findViewById(R.id.selection);
    }
}
