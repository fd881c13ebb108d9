/*
 * Finds the loading dialog's frame and icon by id once, at construction; missing ids leave the
 * fields null.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffect3d.R;

/**
 * Views of layout/loader (the loading dialog).
 */
public class LoaderBinding extends ViewDataBinding {
    public final FrameLayout loaderFrame;
    public final ImageView loaderIcon;

    public LoaderBinding(View root) {
        super(root);
        loaderFrame = root.findViewById(R.id.loader_frame);
        loaderIcon = root.findViewById(R.id.loader_icon);
    }
}
