/*
 * Finds the home screen's views by id once, when the binding is built. The field names say what
 * each view is, while the layout ids are shorter or numbered. The test clicks these fields
 * directly, so a changed id here changes which view the tests drive.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnedex.photoeffect3d.R;

/**
 * Views of layout/main (the home screen); the ids are the ones MainScreen looks up too.
 */
public class MainBinding extends ViewDataBinding {
    public final FrameLayout bannerLayout;
    public final FrameLayout nativeAdLayout;
    public final LinearLayout buttonRow;
    public final LinearLayout menuLayout;
    public final LinearLayout galleryButton;
    public final LinearLayout cameraButton;
    public final LinearLayout rateButton;
    public final LinearLayout shareButton;
    public final LinearLayout savedButton;
    public final LinearLayout moreAppsButton;
    public final ImageView galleryIcon;
    public final ImageView cameraIcon;
    public final ImageView rateIcon;
    public final ImageView shareIcon;
    public final ImageView savedIcon;
    public final ImageView moreAppsIcon;
    public final TextView galleryText;
    public final TextView cameraText;
    public final TextView rateText;
    public final TextView shareText;
    public final TextView savedText;
    public final TextView moreAppsText;

    public MainBinding(View root) {
        super(root);
        // The banner slot carries id adbar; the test expects an AdView as its first child.
        bannerLayout = root.findViewById(R.id.adbar);
        // The native ad slot carries id ad_appnext; the home screen's ad timer fills it.
        nativeAdLayout = root.findViewById(R.id.ad_appnext);
        buttonRow = root.findViewById(R.id.button_row);
        menuLayout = root.findViewById(R.id.menu_layout);
        galleryButton = root.findViewById(R.id.gallery_btn);
        cameraButton = root.findViewById(R.id.camera_btn);
        rateButton = root.findViewById(R.id.rate_btn);
        shareButton = root.findViewById(R.id.share_btn);
        savedButton = root.findViewById(R.id.saved_btn);
        moreAppsButton = root.findViewById(R.id.more_btn);
        // Numbered ids map in button order: 1 gallery, 2 camera, 3 rate, 4 share, 5 saved, 6 more
        // apps.
        galleryIcon = root.findViewById(R.id.icon1);
        cameraIcon = root.findViewById(R.id.icon2);
        rateIcon = root.findViewById(R.id.icon3);
        shareIcon = root.findViewById(R.id.icon4);
        savedIcon = root.findViewById(R.id.icon5);
        moreAppsIcon = root.findViewById(R.id.icon6);
        // Texts follow the same numbering as the icons, text1 through text6.
        galleryText = root.findViewById(R.id.text1);
        cameraText = root.findViewById(R.id.text2);
        rateText = root.findViewById(R.id.text3);
        shareText = root.findViewById(R.id.text4);
        savedText = root.findViewById(R.id.text5);
        moreAppsText = root.findViewById(R.id.text6);
    }
}
