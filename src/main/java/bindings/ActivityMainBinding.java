/*
 * Looks up the effect screen's views by id once, when the binding is built, so the screen reads
 * them from fields afterwards. A field is null when the inflated layout has no view with that id,
 * as findViewById returns null then.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.photoeffect3d.R;
import com.selnedex.view.EffectView;
import com.selnedex.view.JazzyToolbar;

/**
 * Views of layout/activity_main (the effect screen).
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final JazzyToolbar toolbar;
    public final FrameLayout bannerLayout;
    public final TextView saveButton;
    public final FrameLayout previewFrame;
    public final EffectView effectView;
    public final ImageView effectOverlay;
    public final RecyclerView effectList;

    /**
     * root must be the inflated effect layout, since every lookup searches beneath it.
     */
    public ActivityMainBinding(View root) {
        super(root);
        toolbar = root.findViewById(R.id.toolbar);
        bannerLayout = root.findViewById(R.id.banner_layout);
        saveButton = root.findViewById(R.id.save_button);
        previewFrame = root.findViewById(R.id.preview_frame);
        effectView = root.findViewById(R.id.effect_view);
        effectOverlay = root.findViewById(R.id.effect_overlay);
        effectList = root.findViewById(R.id.effect_list);
    }
}
