// Stand-in for the AndroidX data binding runtime's DataBindingUtil (not served): binds views through the app's mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    private static final DataBinderMapper mapper = new com.selnedex.photoeffect3d.DataBinderMapperImpl();

    /** Binds the views added to parent from index startChildren on. */
    public static <T extends ViewDataBinding> T bindToAddedViews(ViewGroup parent, int startChildren, int layoutId) {
        View[] views = new View[parent.getChildCount() - startChildren];
        for (int i = 0; i < views.length; i++) {
            views[i] = parent.getChildAt(startChildren + i);
        }
        return bind(views, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        int startChildren = parent == null ? 0 : parent.getChildCount();
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            return bindToAddedViews(parent, startChildren, layoutId);
        }
        return bind(new View[]{view}, layoutId);
    }

    /** One view or several go to the mappers' getDataBinder; the first binding made wins. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View[] views, int layoutId) {
        List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>();
        mappers.add(mapper);
        // Only the direct dependencies are tried here. AndroidX's merged mapper also adds the
        // dependencies of those dependencies.
        mappers.addAll(mapper.collectDependencies());
        for (DataBinderMapper m : mappers) {
            ViewDataBinding binding = views.length == 1 ? m.getDataBinder(views[0], layoutId) : m.getDataBinder(views, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }
}
