/*
 * Finds the result screen's toolbar, banner slot, action button and preview picture by id once.
 * Missing ids leave the matching field null.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffect3d.R;
import com.selnedex.view.JazzyToolbar;

/**
 * Views of layout/pager_screen (the result screen).
 */
public class PagerScreenBinding extends ViewDataBinding {
    public final JazzyToolbar toolbar;
    public final FrameLayout bannerLayout;
    /**
     * ShareClickListener is the handler the result screen's action button uses.
     */
    public final TextView actionButton;
    public final ImageView previewImage;

    public PagerScreenBinding(View root) {
        super(root);
        toolbar = root.findViewById(R.id.toolbar);
        bannerLayout = root.findViewById(R.id.banner_layout);
        actionButton = root.findViewById(R.id.action_button);
        previewImage = root.findViewById(R.id.preview_image);
    }
}
