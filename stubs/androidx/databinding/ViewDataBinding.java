// Stand-in for the AndroidX data binding runtime's ViewDataBinding (not served): a binding keeps its root view.
package androidx.databinding;

import android.view.View;

/**
 * Not abstract here, unlike AndroidX's ViewDataBinding.
 */
public class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
