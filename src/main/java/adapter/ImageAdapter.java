/*
 * A RecyclerView adapter that shows a grid of image file paths as square, centre-cropped tiles
 * loaded through Glide. Each tile's side is the screen width divided by the column count. Each
 * bind starts an asynchronous load and attaches a PreviewClickListener for that position, which
 * opens the image on another screen.
 */
package adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.selnedex.photoeffect3d.R;

import java.util.ArrayList;

import app.screens.SavedPickListener;
import bindings.FrameListItemBinding;
import config.Settings;

public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Settings settings = Settings.getInstance();

    public Context context;

    public ArrayList<String> paths;

    public ImageSelectionListener listener;

    /**
     * Must be non-zero before the first holder is created, because each holder divides the screen
     * width by it.
     */
    public int columns;

    public interface ImageSelectionListener {
    }

    public final class ImageHolder extends RecyclerView.ViewHolder {

        public FrameListItemBinding binding;

        public ImageHolder(FrameListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
            itemBinding.container.setBackgroundResource(0);
            // With a screen width of 1080 and 3 columns, each tile is 360 px square.
            int i = settings.screenWidth / ImageAdapter.this.columns;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(i, i, Gravity.CENTER);
            this.binding.container.setLayoutParams(layoutParams);
            View view = this.binding.container;
            int i2 = settings.screenWidth;
            // Every side gets 2 px per 720 px of width, truncated: 1080 gives 3.
            view.setPadding((i2 * 2) / 720, (i2 * 2) / 720, (i2 * 2) / 720, (i2 * 2) / 720);
            // CENTER_CROP fills the square tile and trims whatever does not fit the image's aspect
            // ratio.
            this.binding.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // The adapter that created this holder.
        public ImageAdapter getAdapter() {
            return ImageAdapter.this;
        }
    }

    public ImageAdapter(AppCompatActivity appCompatActivity, ArrayList arrayList, int i, SavedPickListener selectionListener) {
        this.context = appCompatActivity;
        this.paths = arrayList;
        this.columns = i;
        this.listener = selectionListener;
    }

    @Override
    public final int getItemCount() {
        return this.paths.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ImageHolder imageHolder = (ImageHolder) holder;
        Context context = imageHolder.getAdapter().context;
        // A null context means Glide cannot choose a lifecycle for the request, so the bind fails
        // instead of loading.
        if (context != null) {
            RequestManager requestManager = Glide.get(context).getRequestManagerRetriever().get(context);
            String path = imageHolder.getAdapter().paths.get(i);
            // The load runs asynchronously. Glide cancels it or replaces it when the same
            // ImageView is bound to another path.
            requestManager.asDrawable().load(path).into(imageHolder.binding.image);
            // The click listener is attached only on the successful branch, together with the
            // load.
            imageHolder.binding.container.setOnClickListener(new PreviewClickListener(imageHolder, i));
            return;
        }
        throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new ImageHolder(DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.frame_list_item, recyclerView, false));
    }
}
