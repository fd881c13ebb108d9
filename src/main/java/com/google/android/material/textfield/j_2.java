package com.google.android.material.textfield;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.screens.ResultFragment;

import java.io.File;

/**
 * Action button of the result screen (kind 1, the only one used): shares the shown picture.
 */
public final class j_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public j_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onClick(View v) {
        ResultFragment resultFragment = (ResultFragment) b;
        // A file Uri passes because BaseApplication sets an empty VM policy.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(resultFragment.imagePath)));
        resultFragment.startActivity(Intent.createChooser(intent, "Share Image by..."));
    }
}
