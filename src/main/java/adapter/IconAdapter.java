/*
 * A RecyclerView adapter that shows a list of drawable resource ids as square tiles and marks one
 * selected position. Tile size and margins are scaled from the screen size held by the shared
 * Settings instance. Each bind sets the image, shows or hides the selection mark, and attaches an
 * IconClickListener for that position. That listener changes selectedPosition and rebinds the
 * list, so the mark moves to the tapped tile.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnedex.photoeffect3d.R;

import java.util.ArrayList;

import bindings.FrameListItemBinding;
import app.screens.ImagePickListener;
import config.Settings;

public final class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared singleton; its screenWidth and screenHeight must be set before any holder is created,
     * or every tile gets a size of 0.
     */
    public Settings settings = Settings.getInstance();

    public Context context;

    public ArrayList<Integer> icons;

    public IconSelectionListener listener;

    /**
     * Starts at 0, so the first icon is marked until a tap changes it.
     */
    public int selectedPosition = 0;

    public interface IconSelectionListener {
    }

    public final class IconHolder extends RecyclerView.ViewHolder {

        public FrameListItemBinding binding;

        public IconHolder(FrameListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            itemBinding.container.setBackgroundResource(0);
            // The tile side scales 150 px from a 720 px-wide reference. For example, a width of
            // 1080 gives 1080 * 150 / 720 = 225.
            int i = (settings.screenWidth * 150) / 720;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i, i);
            // Integer division truncates: a width of 1080 gives 10 for each side margin, not 10.5.
            // A height of 1920 gives vertical margins of 15.
            layoutParams.leftMargin = (settings.screenWidth * 7) / 720;
            layoutParams.rightMargin = (settings.screenWidth * 7) / 720;
            layoutParams.topMargin = (settings.screenHeight * 10) / 1280;
            layoutParams.bottomMargin = (settings.screenHeight * 10) / 1280;
            this.binding.container.setLayoutParams(layoutParams);
            this.binding.image.setBackgroundColor(IconAdapter.this.context.getColor(R.color.white));
        }

        // The adapter that created this holder.
        public IconAdapter getAdapter() {
            return IconAdapter.this;
        }
    }

    public IconAdapter(AppCompatActivity appCompatActivity, ArrayList arrayList, ImagePickListener imagePickListener) {
        this.context = appCompatActivity;
        this.icons = arrayList;
        this.listener = imagePickListener;
    }

    @Override
    public final int getItemCount() {
        return this.icons.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        IconHolder iconHolder = (IconHolder) holder;
        // Each icons element is a drawable resource id, not a path.
        iconHolder.binding.image.setImageResource(iconHolder.getAdapter().icons.get(i).intValue());
        // Every bind shows or hides the selection mark, because recycled holders keep their
        // previous state.
        if (iconHolder.getAdapter().selectedPosition == i) {
            iconHolder.binding.selection.setVisibility(View.VISIBLE);
        } else {
            iconHolder.binding.selection.setVisibility(View.GONE);
        }
        // The listener keeps the position from bind time, which IconClickListener uses as the
        // selection and as an index into the overlay list.
        iconHolder.binding.container.setOnClickListener(new IconClickListener(iconHolder, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new IconHolder(DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.frame_list_item, recyclerView, false));
    }
}
