/*
 * Modal loading spinner with a transparent window, shown during the save capture. Its layout is
 * inflated and sized in onCreate, which runs on the first show, and its sizes are scaled against a
 * 720-wide reference.
 */
package app.screens;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.selnedex.photoeffect3d.R;

import bindings.LoaderBinding;
import config.Settings;

public final class LoadingDialog extends Dialog {

    public Context context;
    public LoaderBinding binding;
    public Settings appConfig = Settings.getInstance();

    public LoadingDialog(AppCompatActivity activity) {
        super(activity);
        this.context = activity;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the window rejects feature requests once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.loader, null, false);
        this.setContentView(binding.getRoot());
        // Neither back nor an outside touch closes it, so only dismiss() does, as EffectCallback
        // calls it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);


        // The frame is 270/720 of the width, 405 px on a 1080-wide screen; the icon below is
        // 80/720, 120 px.
        int top = this.appConfig.screenWidth * 270 / 720;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(top, top, Gravity.CENTER);
        binding.loaderFrame.setLayoutParams(lp);

        int top2 = this.appConfig.screenWidth * 80 / 720;
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(top2, top2, Gravity.CENTER);
        binding.loaderIcon.setLayoutParams(lp2);


    }
}
