/*
 * Shows the saved result image. It reads the file path and home flag from the activity's intent
 * extras, loads the path into the preview with Glide, and sets up the toolbar, banner and action
 * button.
 */
package app.screens;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.selnedex.base.BaseFragment;
import com.selnedex.photoeffect3d.R;

import bindings.PagerScreenBinding;
import listeners.ResultToolbarListener;

public class ResultFragment extends BaseFragment {

    public PagerScreenBinding binding;
    public String imagePath = "";

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.toolbar.setTitle("Looks Good!!!");
        binding.toolbar.setJazzyBarListener(new ResultToolbarListener(this));
        loadBanner(binding.bannerLayout);

        // The action button is a square 60/1280 of the height, 90 px on a 1920-high screen, placed
        // 5/720 of the width from the right.
        int top = settings.screenHeight * 60 / 1280;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(top, top,
                Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        lp.rightMargin = settings.screenWidth * 5 / 720;
        binding.actionButton.setLayoutParams(lp);

        // Uses the same P and H keys that EffectCallback puts on its intent; the extras bundle
        // must be present, because both reads dereference it.
        Bundle bundle = getAppActivity().getIntent().getExtras();
        imagePath = bundle.getString("P");

        // A missing H flag defaults to false, which calls setHomeScreen(false).
        if (getAppActivity().getIntent().getExtras().getBoolean("H", false)) {
            setHomeScreen(true);
        } else {
            setHomeScreen(false);
        }

        AppCompatActivity activity = getAppActivity();
        // Checked before Glide is used, because Glide needs an attached activity to scope the
        // load.
        if (activity == null) {
            throw new NullPointerException(
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }

        // The load runs asynchronously and is tied to the activity's lifecycle through its
        // RequestManager.
        Glide.get(activity).getRequestManagerRetriever()
                .get(activity)
                .asDrawable()
                .load(imagePath)
                .into(binding.previewImage);

        binding.actionButton.setOnClickListener(new ShareClickListener(this));


    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.pager_screen, container, false);
        return binding.getRoot();
    }
}
