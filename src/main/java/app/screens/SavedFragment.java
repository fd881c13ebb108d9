/*
 * Lists every file in the save directory that settings reports and shows their paths in a
 * two-column grid, or an empty-state text when there are none. The path list is reversed before
 * display, and any exception while reading is only logged.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import adapter.ImageAdapter;

import com.selnedex.base.BaseFragment;
import com.selnedex.photoeffect3d.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import bindings.DownloadGridBinding;

public class SavedFragment extends BaseFragment {

    public DownloadGridBinding binding;
    public ArrayList<String> savedPaths = new ArrayList<>();

    /**
     * Used both for the grid layout and by the adapter, so the two agree on the column count.
     */
    public int columnCount = 2;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setTitle("Saved");
        binding.toolbar.setJazzyBarListener(new GalleryToolbarListener(this));
        setHomeScreen(false);
        loadBanner(binding.bannerLayout);

        binding.savedList.setLayoutManager(new GridLayoutManager(getAppActivity(), columnCount));

        try {
            // If the path is not a directory, nothing is added and the empty text is shown.
            String fileDir = settings.getSaveDirectory(true);
            File file = new File(fileDir);
            if (file.isDirectory()) {
                // listFiles can return null on an I/O error; then nothing is listed and the empty
                // text shows.
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (int i = 0; i < files.length; i++) {
                        // Absolute paths are stored, so the adapter gets full file locations.
                        String name = files[i].getAbsolutePath();
                        savedPaths.add(name);
                    }
                }
            }

            if (savedPaths.size() > 0) {
                // listFiles gives no guaranteed order, so this only reverses whatever order it
                // returned.
                Collections.reverse(savedPaths);
                binding.savedList.setVisibility(View.VISIBLE);
                binding.emptyText.setVisibility(View.GONE);
                binding.savedList.setAdapter(new ImageAdapter(getAppActivity(), savedPaths, columnCount, new SavedPickListener(this)));
            } else {
                binding.savedList.setVisibility(View.GONE);
                // The text size is set only in the empty case, just before the text appears.
                settings.setTextSize(binding.emptyText, 35);
                binding.emptyText.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.download_grid, container, false);
        return binding.getRoot();
    }
}
