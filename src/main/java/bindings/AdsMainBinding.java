/*
 * Holds the views of one native ad, each looked up by id beneath the given root. The home screen
 * test wraps the first child of the home ad slot with this binding to read the drawn ad's headline
 * and the visibility of its stars, icon, price and advertiser. Missing ids leave fields null.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.selnedex.photoeffect3d.R;

/**
 * Views of layout/ads_main (the native ad on the home screen).
 */
public class AdsMainBinding extends ViewDataBinding {
    public final NativeAdView nativeAdView;
    public final TextView adLabel;
    public final TextView adHeadline;
    public final TextView adBody;
    public final TextView adPrice;
    public final TextView adAdvertiser;
    public final TextView adStore;
    public final Button adCallToAction;
    public final ImageView adIcon;
    public final RatingBar adStars;
    public final MediaView adMedia;

    public AdsMainBinding(View root) {
        super(root);
        // Root view of the ad; the other fields are found beneath the same root.
        nativeAdView = root.findViewById(R.id.native_ad_view);
        adLabel = root.findViewById(R.id.ad_label);
        adHeadline = root.findViewById(R.id.ad_headline);
        adBody = root.findViewById(R.id.ad_body);
        adPrice = root.findViewById(R.id.ad_price);
        adAdvertiser = root.findViewById(R.id.ad_advertiser);
        adStore = root.findViewById(R.id.ad_store);
        adCallToAction = root.findViewById(R.id.ad_call_to_action);
        adIcon = root.findViewById(R.id.ad_icon);
        // Shown when the ad has a rating; the test expects it visible for a 4.5 rating.
        adStars = root.findViewById(R.id.ad_stars);
        adMedia = root.findViewById(R.id.ad_media);
    }
}
