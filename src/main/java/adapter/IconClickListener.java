/*
 * Handles a tap on an icon tile by recording its position as the adapter's selection. It then
 * rebinds every row so only that tile shows the mark, and puts the matching drawable on the
 * fragment's overlay view.
 */
package adapter;

import android.view.View;

import app.screens.Effect3dFragment;
import app.screens.ImagePickListener;

public final class IconClickListener implements View.OnClickListener {

    public final IconAdapter.IconHolder holder;

    public final int position;

    public IconClickListener(IconAdapter.IconHolder iconHolder, int i) {
        this.holder = iconHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IconAdapter.IconHolder iconHolder = this.holder;
        int i = this.position;
        IconAdapter iconAdapter = iconHolder.getAdapter();
        iconAdapter.selectedPosition = i;
        // A full rebind is needed because the previously selected tile must also hide its mark.
        iconAdapter.notifyDataSetChanged();
        // This throws ClassCastException unless the adapter's listener is an ImagePickListener.
        Effect3dFragment fragment = ((ImagePickListener) iconHolder.getAdapter().listener).fragment;
        // The same index picks from fragment.drawableIds, so drawableIds must match the adapter's
        // icons in order and length.
        fragment.binding.effectOverlay.setImageResource(fragment.drawableIds.get(i).intValue());
    }
}
