package adapter;

import android.content.Intent;
import android.view.View;

import com.selnedex.photoeffect3d.MainActivity;

import app.screens.SavedFragment;
import app.screens.SavedPickListener;
import config.Settings;

public final class PreviewClickListener implements View.OnClickListener {

    public final ImageAdapter.ImageHolder holder;

    public final int position;

    public PreviewClickListener(ImageAdapter.ImageHolder imageHolder, int i) {
        this.holder = imageHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ImageAdapter.ImageHolder imageHolder = this.holder;
        int i = this.position;
        // This throws ClassCastException unless the listener is a SavedPickListener.
        SavedFragment fragment = ((SavedPickListener) imageHolder.getAdapter().listener).fragment;
        Settings settings = fragment.settings;
        settings.screenState = 304;
        Intent intent = new Intent(fragment.requireActivity(), MainActivity.class);
        // The bind-time position indexes fragment.savedPaths, so that list must keep the adapter's
        // paths order. The keys "P" and "H" must match what the receiving screen reads.
        intent.putExtra("P", fragment.savedPaths.get(i));
        intent.putExtra("H", false);
        fragment.startActivity(intent);
    }
}
