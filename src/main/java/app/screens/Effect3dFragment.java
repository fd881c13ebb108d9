/*
 * Builds the 3D effect screen. The photo in the activity's intent data is decoded into the effect
 * view. A list of 128 effect drawables is looked up by name, shown as icons, and the first one is
 * set as the overlay. Sizes are scaled from a 720 by 1280 reference to the real screen. The save
 * button captures the preview frame through EffectClickListener while the loading dialog is shown.
 */
package app.screens;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import adapter.IconAdapter;

import com.selnedex.base.BaseFragment;
import com.selnedex.photoeffect3d.R;

import java.io.InputStream;
import java.util.ArrayList;

import bindings.ActivityMainBinding;

public class Effect3dFragment extends BaseFragment {

    public ActivityMainBinding binding;
    public LoadingDialog loadingDialog;
    public ArrayList<Integer> drawableIds = new ArrayList<>();
    /**
     * Number of drawables looked up, named my3d_1_1 through my3d_1_128.
     */
    public int imageCount = 128;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbar.setTitle("3D Photo Effects");
        binding.toolbar.setJazzyBarListener(new EffectToolbarListener(this));
        loadBanner(binding.bannerLayout);
        loadingDialog = new LoadingDialog(getAppActivity());

        // The save button is a square 60/1280 of the screen height, 90 px on a 1920-high screen,
        // with a right margin of 5/720 of the width, 7 px on a 1080-wide screen.
        int top = settings.screenHeight * 60 / 1280;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(top, top,
                Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        lp.rightMargin = settings.screenWidth * 5 / 720;
        binding.saveButton.setLayoutParams(lp);

        // The preview is a square 710/720 of the width, 1065 px on a 1080-wide screen, so its
        // height reuses the width.
        int preW = settings.screenWidth * 710 / 720;
        int preH = preW;
        FrameLayout.LayoutParams previewLp = new FrameLayout.LayoutParams(preW, preH,
                Gravity.CENTER_HORIZONTAL);
        previewLp.topMargin = settings.screenHeight * 10 / 1280;
        binding.previewFrame.setLayoutParams(previewLp);


        Uri imageUri = getAppActivity().getIntent().getData();
        // Any open or decode failure is only logged, and the rest of the screen is still built. The
        // stream is closed either way.
        try (InputStream stream = getAppActivity().getContentResolver().openInputStream(imageUri)) {
            Bitmap image = BitmapFactory.decodeStream(stream);
            binding.effectView.setImage(getAppActivity(), image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < imageCount; i++) {
            // getIdentifier returns 0 for a name with no drawable, and that 0 is still added to
            // the list.
            drawableIds.add(requireContext().getResources().getIdentifier("my3d_1_" + (i + 1), "drawable",
                    getAppActivity().getPackageName()));
        }

        binding.effectList.setAdapter(new IconAdapter(getAppActivity(), drawableIds, new ImagePickListener(this)));

        // Index 0 exists because the loop above always adds imageCount entries.
        binding.effectOverlay.setImageResource(drawableIds.get(0));
        binding.saveButton.setOnClickListener(new EffectClickListener(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_main, container, false);
        return binding.getRoot();
    }

}
