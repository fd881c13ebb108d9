/*
 * Captures a view into a bitmap on the calling thread and writes it as PNG on a new thread. The
 * callback gets the file path on the UI thread. The file goes in the save folder, which is created
 * if missing, under a name taken from the current time in milliseconds.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import config.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a picture of a view as a PNG file in the save folder and hands its path to the callback
 * on the UI thread.
 */
public class ViewCaptureTask {

    public interface Callback {
        void onCaptured(String path);
    }

    /**
     * Must be called on the UI thread after layout; a view with zero width or height makes
     * createBitmap throw.
     */
    public ViewCaptureTask(AppCompatActivity activity, View view, Callback callback) {
        // Drawing touches the view, so it happens here on the UI thread; only the file write
        // goes to another thread.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new Thread(() -> {
            File file = new File(new File(Settings.getInstance().getSaveDirectory(true)), System.currentTimeMillis() + ".png");
            try {
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 has no effect on size.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                // The callback runs on the UI thread, so it may touch views directly.
                activity.runOnUiThread(() -> callback.onCaptured(file.getAbsolutePath()));
            } catch (IOException e) {
                // A failed write is only logged and the callback is not called.
                e.printStackTrace();
            }
        }).start();
    }
}
