package app.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Action button of the result screen: shares the shown picture.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ResultFragment fragment;

    public ShareClickListener(ResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // A file Uri passes because BaseApplication sets an empty VM policy.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // imagePath is read at click time, so the file shared is whatever the fragment holds then;
        // it is taken as a file path, not a content Uri.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(fragment.imagePath)));
        fragment.startActivity(Intent.createChooser(intent, "Share Image by..."));
    }
}
