/*
 * Finds the saved screen's views by id once. These are the toolbar, banner slot, picture list and
 * the text used when the list is empty. A field is null when its id is absent from the layout.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.photoeffect3d.R;
import com.selnedex.view.JazzyToolbar;

/**
 * Views of layout/download_grid (the saved pictures screen).
 */
public class DownloadGridBinding extends ViewDataBinding {
    public final JazzyToolbar toolbar;
    public final FrameLayout bannerLayout;
    public final RecyclerView savedList;
    public final TextView emptyText;

    public DownloadGridBinding(View root) {
        super(root);
        toolbar = root.findViewById(R.id.toolbar);
        bannerLayout = root.findViewById(R.id.banner_layout);
        savedList = root.findViewById(R.id.saved_list);
        emptyText = root.findViewById(R.id.empty_text);
    }
}
