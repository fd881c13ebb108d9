/*
 * Home screen where the user picks a photo from the gallery or takes one with the camera; the code
 * then checks that the photo decodes and opens MainActivity with it. All button clicks go through
 * the static handleClick, which compares the clicked view with each binding field. The chosen URI
 * is kept in captureUri, which survives recreation through the saved instance state, and
 * onActivityResult routes each result to openSelectedImage. A native ad fills a slot on the
 * screen. refreshAds shows the ad if it has loaded, and otherwise starts a 500 ms timer whose
 * tasks call refreshAds again once it has.
 */
package app.screens;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.nativead.NativeAd;
import com.selnedex.base.BaseFragment;
import com.selnedex.base.DialogOkListener;
import com.selnedex.photoeffect3d.MainActivity;
import com.selnedex.photoeffect3d.R;

import java.io.InputStream;
import java.util.Timer;

import ads.AdManager;
import bindings.AdsMainBinding;
import bindings.MainBinding;

public class MainFragment extends BaseFragment {
    public MainBinding binding;
    /**
     * URI of the image being opened: the MediaStore row made for a camera shot, or the URI a
     * gallery pick returned.
     */
    public Uri captureUri;
    /**
     * Request codes that tell camera and gallery results apart in onActivityResult.
     */
    public int captureRequestCode = 100;
    public int pickRequestCode = 200;
    /**
     * Polling timer for the native ad. At most one is live, since refreshAds cancels the old one
     * before making another, and AdRefreshRunnable cancels and clears it when the ad is ready.
     */
    public Timer adTimer;

    /**
     * Static, so each button lambda passes its fragment and the clicked view. A view that matches
     * no branch is ignored.
     */
    public static void handleClick(MainFragment mainFragment, View v) {
        MainBinding binding = mainFragment.binding;
        if (v == binding.galleryButton) {
            // The picker opens only when external storage is mounted; in any other state the click
            // does nothing.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    && !Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING)) {
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.setType("image/*");
                mainFragment.startActivityForResult(i, mainFragment.pickRequestCode);
            }
        } else if (v == binding.cameraButton) {
            // The camera writes into a MediaStore row created up front. captureUri is kept, in the
            // saved state too, so onActivityResult can decode it after capture.
            ContentValues values = new ContentValues();
            values.put("title", "Photo Frame");
            values.put("description", "Sample Labs");
            mainFragment.captureUri = mainFragment.getAppActivity().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The camera writes its photo to the URI in the output extra, so the shot lands in
            // captureUri.
            intent.putExtra("output", mainFragment.captureUri);
            mainFragment.startActivityForResult(intent, mainFragment.captureRequestCode);
        } else if (v == binding.rateButton) {
            // Rating is left to the shared settings object, which is given the app's package name.
            mainFragment.settings.rateApp(mainFragment.getAppActivity(), mainFragment.getAppActivity().getPackageName());
        } else if (v == binding.shareButton) {
            String shareBodyText = "Hey, Look at this:\n\nhttp://play.google.com/store/apps/details?id="
                    + mainFragment.getAppActivity().getPackageName();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
            // The chooser is started directly, and a device with no sharing app lands in the catch
            // with a toast.
            try {
                mainFragment.startActivity(Intent.createChooser(sharingIntent, "Share App by..."));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(mainFragment.getAppActivity(), "No Application can found", Toast.LENGTH_SHORT).show();
            }
        } else if (v == binding.savedButton) {
            // The screen state is set on the shared settings before MainActivity starts.
            mainFragment.settings.screenState = 305;
            mainFragment.startActivity(new Intent(mainFragment.getAppActivity(), MainActivity.class));
        } else if (v == binding.moreAppsButton) {
            // The market scheme is tried first; if no app handles it, the same search opens as a
            // web page in whatever handles https.
            try {
                mainFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Example Studio")));
            } catch (ActivityNotFoundException e2) {
                mainFragment.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/search?q=pub:Example%20Studio")));
            }
        }
    }

    /**
     * Checks that captureUri decodes to a bitmap with positive width and height. Valid images go
     * to MainActivity; anything else shows a File not supported dialog.
     */
    public final void openSelectedImage() {
        boolean isValid = false;
        // A null URI, an unreadable stream or a null bitmap ends up in the catch, leaving isValid
        // false. The stream is closed either way.
        try (InputStream stream = getAppActivity().getContentResolver().openInputStream(this.captureUri)) {
            Bitmap image = BitmapFactory.decodeStream(stream);
            if (image.getHeight() > 0) {
                if (image.getWidth() > 0) {
                    isValid = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (isValid) {
            // The screen state is set first; the image is passed as the intent's data URI.
            settings.screenState = 303;
            Intent intent = new Intent(getAppActivity(), MainActivity.class);
            intent.setData(captureUri);
            startActivity(intent);
            return;
        }

        // The dialog's message and button views exist only once it is shown, so the typeface is
        // applied after show(); any failure there is only logged.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getAppActivity());
            builder.setCancelable(true);
            builder.setMessage("File not supported!");
            builder.setPositiveButton("OK", new DialogOkListener());
            AlertDialog alert = builder.create();
            alert.show();
            TextView textView = alert.findViewById(android.R.id.message);
            textView.setTypeface(settings.typeface);
            Button button = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setTypeface(settings.typeface);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    /**
     * Shows the loaded native ad, or starts the polling timer if it has not loaded yet. It is
     * called from onViewCreated and again from AdRefreshRunnable once the ad flag turns true.
     */
    public final void refreshAds() {

        if (settings.nativeLoaded) {
            // The shared AdManager is made on first use.
            if (AdManager.instance == null) {
                AdManager.instance = new AdManager();
            }

            AdManager adManager = AdManager.instance;
            AppCompatActivity activity = getAppActivity();
            ViewGroup adHolder = binding.nativeAdLayout;
            try {
                // Cleared first, so a repeated call replaces the old ad view instead of stacking a
                // second one; with no ad object the slot stays empty.
                adHolder.removeAllViews();
                NativeAd mNativeAd = adManager.nativeAd;
                if (mNativeAd != null) {
                    AdsMainBinding adBinding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                            R.layout.ads_main, null, false);
                    adManager.settings.setTextSize(adBinding.adLabel, 15);
                    adManager.settings.setTextSize(adBinding.adHeadline, 25);
                    adManager.settings.setTextSize(adBinding.adBody, 24);
                    adManager.settings.setTextSize(adBinding.adPrice, 25);
                    adManager.settings.setTextSize(adBinding.adAdvertiser, 25);
                    adManager.settings.setTextSize(adBinding.adStore, 25);
                    adManager.settings.setTextSize(adBinding.adCallToAction, 27);
                    adHolder.addView(adBinding.getRoot());
                    // Asset views are registered here, and the ad is bound last with setNativeAd,
                    // after every asset is filled in.
                    adBinding.nativeAdView.setMediaView(adBinding.adMedia);
                    adBinding.nativeAdView.setIconView(adBinding.adIcon);
                    adBinding.nativeAdView.setHeadlineView(adBinding.adHeadline);
                    adBinding.nativeAdView.setStarRatingView(adBinding.adStars);
                    adBinding.nativeAdView.setCallToActionView(adBinding.adCallToAction);
                    adBinding.nativeAdView.setBodyView(adBinding.adBody);
                    adBinding.nativeAdView.setPriceView(adBinding.adPrice);
                    adBinding.nativeAdView.setAdvertiserView(adBinding.adAdvertiser);
                    adBinding.nativeAdView.setStoreView(adBinding.adStore);
                    adBinding.adHeadline.setText(mNativeAd.getHeadline());
                    adBinding.adBody.setText(mNativeAd.getBody());
                    adBinding.adCallToAction.setText(mNativeAd.getCallToAction());
                    // Views for optional assets the ad lacks are hidden; those it has are filled
                    // in and made visible.
                    if (mNativeAd.getIcon() == null) {
                        adBinding.adIcon.setVisibility(View.GONE);
                    } else {
                        // A drawable that fails to load is only logged, and the icon view stays as
                        // inflated.
                        try {
                            adBinding.adIcon.setImageDrawable(mNativeAd.getIcon().getDrawable());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (mNativeAd.getPrice() == null) {
                        adBinding.adPrice.setVisibility(View.GONE);
                    } else {
                        adBinding.adPrice.setVisibility(View.VISIBLE);
                        adBinding.adPrice.setText(mNativeAd.getPrice());
                    }
                    if (mNativeAd.getStarRating() == null) {
                        adBinding.adStars.setVisibility(View.GONE);
                    } else {
                        adBinding.adStars.setRating(mNativeAd.getStarRating().floatValue());
                        adBinding.adStars.setVisibility(View.VISIBLE);
                    }
                    if (mNativeAd.getAdvertiser() == null) {
                        adBinding.adAdvertiser.setVisibility(View.GONE);
                    } else {
                        adBinding.adAdvertiser.setText("" + mNativeAd.getAdvertiser());
                        adBinding.adAdvertiser.setVisibility(View.VISIBLE);
                    }
                    if (mNativeAd.getStore() == null) {
                        adBinding.adStore.setVisibility(View.GONE);
                    } else {
                        adBinding.adStore.setText("" + mNativeAd.getStore());
                        adBinding.adStore.setVisibility(View.VISIBLE);
                    }
                    adBinding.nativeAdView.setNativeAd(mNativeAd);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            // Poll until the native ad has loaded, then show it
            Timer timer = this.adTimer;
            if (timer != null) {
                timer.cancel();
                this.adTimer = null;
            }
            // The first run is 500 ms from now, then every 500 ms; each tick posts an
            // AdRefreshRunnable to the UI thread.
            this.adTimer = new Timer();
            this.adTimer.scheduleAtFixedRate(new AdRefreshTask(this), 500, 500);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // captureUri is restored before anything else, since a camera or gallery result can arrive
        // after the fragment has been recreated.
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable("captureUri");
        }
        setHomeScreen(true);
        loadBanner(binding.bannerLayout);
        // The ad slot fills the width. Its height is 550/1280 of the screen,
        // 825 px on a 1920-high screen.
        int adHeight = (settings.screenHeight * 550 / 1280);
        LinearLayout.LayoutParams lpAds = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, adHeight);
        binding.nativeAdLayout.setLayoutParams(lpAds);

        // Gallery and camera icons are squares 90/720 of the width, 135 px on a 1080-wide screen.
        int top = settings.screenWidth * 90 / 720;
        LinearLayout.LayoutParams lpTop = new LinearLayout.LayoutParams(top, top);
        binding.galleryIcon.setLayoutParams(lpTop);
        binding.cameraIcon.setLayoutParams(lpTop);

        // Padding is 25/720 of the width: 27000 / 720 truncates to 37 px on a 1080-wide screen.
        int w = settings.screenWidth * 25 / 720;
        binding.galleryButton.setPadding(w, w, w, w);
        binding.cameraButton.setPadding(w, w, w, w);

        LinearLayout.LayoutParams lpTop2 =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both side margins are 10/720 of the width, 15 px on a 1080-wide screen.
        lpTop2.leftMargin = lpTop2.rightMargin = settings.screenWidth * 10 / 720;
        binding.galleryButton.setLayoutParams(lpTop2);
        binding.cameraButton.setLayoutParams(lpTop2);

        LinearLayout.LayoutParams lrowTop =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Height is scaled by 8/720 here: 1920 * 8 / 720 truncates to 21 px.
        lrowTop.bottomMargin = settings.screenHeight * 8 / 720;
        binding.buttonRow.setLayoutParams(lrowTop);

        LinearLayout.LayoutParams lrowTop2 =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 50/1280 of the height, 75 px on a 1920-high screen.
        lrowTop2.bottomMargin = settings.screenHeight * 50 / 1280;
        binding.menuLayout.setLayoutParams(lrowTop2);

        // Menu icons are squares 70/1280 of the height, 105 px on a 1920-high screen, each with a
        // bottom margin of 5/1280, which truncates to 7 px.
        int menuHeight = settings.screenHeight * 70 / 1280;
        LinearLayout.LayoutParams menuparam = new LinearLayout.LayoutParams(menuHeight, menuHeight);
        menuparam.bottomMargin = settings.screenHeight * 5 / 1280;

        // One params object is shared by all four icons, so changing it later would change them
        // all.
        binding.rateIcon.setLayoutParams(menuparam);
        binding.shareIcon.setLayoutParams(menuparam);
        binding.savedIcon.setLayoutParams(menuparam);
        binding.moreAppsIcon.setLayoutParams(menuparam);

        settings.setTextSize(binding.cameraText, 35);
        settings.setTextSize(binding.galleryText, 35);
        settings.setTextSize(binding.rateText, 30);
        settings.setTextSize(binding.shareText, 30);
        settings.setTextSize(binding.savedText, 30);
        settings.setTextSize(binding.moreAppsText, 30);
        // Runs after the ad slot has its size and before the listeners are set; it either shows
        // the ad now or starts polling.
        refreshAds();

        // Every button routes to the same static handler, which works out the branch from the
        // view.
        binding.galleryButton.setOnClickListener(v -> MainFragment.handleClick(MainFragment.this,v));

        binding.cameraButton.setOnClickListener(v -> MainFragment.handleClick(MainFragment.this,v));

        binding.rateButton.setOnClickListener(v -> MainFragment.handleClick(MainFragment.this,v));

        binding.shareButton.setOnClickListener(v -> MainFragment.handleClick(MainFragment.this,v));

        binding.savedButton.setOnClickListener(v -> MainFragment.handleClick(MainFragment.this,v));

        binding.moreAppsButton.setOnClickListener(v -> MainFragment.handleClick(MainFragment.this,v));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera results reuse the captureUri set at launch, while gallery results replace it with
        // the returned URI. Results that are not RESULT_OK are ignored, but a cancelled capture
        // deletes the empty row made at launch.
        if (requestCode == captureRequestCode) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    this.openSelectedImage();
                } else if (captureUri != null) {
                    getAppActivity().getContentResolver().delete(captureUri, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (resultCode == Activity.RESULT_OK && requestCode == pickRequestCode) {
                try {

                    // A missing data intent throws here and is caught, so captureUri keeps its old
                    // value.
                    captureUri = data.getData();
                    openSelectedImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps captureUri across recreation; onViewCreated reads it back under the same key.
        outState.putParcelable("captureUri", captureUri);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.main, container, false);
        return binding.getRoot();
    }
}
