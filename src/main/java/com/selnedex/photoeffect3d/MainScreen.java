/*
 * Runs the app's start screen. It sizes its buttons and two promoted-app cards from the display
 * metrics, and routes taps to the gallery picker, the camera, store pages, a share chooser or
 * MainActivity. The gallery, camera and saved actions need storage permissions; when these are
 * missing, onClick records pendingAction and onRequestPermissionsResult resumes that action after
 * a full grant. imageUri is shared by launchCamera, onActivityResult and openEditor, and it
 * survives recreation through the saved-state bundle. In the background, FetchAppsTask fetches two
 * app names, packages and logo paths, and loadAppCards shows them; a banner and a native ad fill
 * the ad containers.
 */
package com.selnedex.photoeffect3d;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import config.Settings;

import network.JsonHttpClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class MainScreen extends Activity implements View.OnClickListener {
    /**
     * The two request codes must differ, because onActivityResult uses them to tell a camera
     * result from a gallery result.
     */
    final private int cameraRequestCode = 100;
    final private int galleryRequestCode = 200;
    /**
     * Shared Settings singleton. Its screenWidth and screenHeight feed every size calculation
     * here, so onCreate must set them before initViews runs.
     */
    Settings displayHelper = Settings.getInstance();
    LinearLayout galleryButton, cameraButton, savedButton, rateAppButton, shareButton, moreButton;
    LinearLayout valentineFrame, valentineGifButton, valentineLetterButton;
    TextView valentineGifText, valentineLetterText, downloadTitle;
    ImageView valentineGifIcon, valentineLetterIcon;
    /**
     * Six slots, filled in initViews by looking up the ids icon1..icon6 and text1..text6 by name.
     */
    ImageView[] appIcons = new ImageView[6];
    TextView[] appTitles = new TextView[6];
    Dialog exitDialog;
    Animation exitAnimation;
    TextView dialogRateButton;
    /**
     * onCreate appends the store link once per activity instance. A recreated activity starts
     * again from this literal, so the link is never doubled.
     */
    String shareText = "Hey, Look at this:\n";
    private Uri imageUri;
    FrameLayout adBar, appNextAdContainer;
    /**
     * Index 0 feeds the first card (valentineGif*) and index 1 feeds the second
     * (valentineLetter*). onCreate fills packageNames with defaults, and FetchAppsTask overwrites
     * all three arrays on success.
     */
    String[] packageNames = new String[2];
    String[] logoUrls = new String[2];
    String[] appNames = new String[2];
    /**
     * Input to readAssetText, which opens whichever asset is named here, so callers set it just
     * before each read.
     */
    public String assetFileName;
    JsonHttpClient httpClient = new JsonHttpClient();
    /**
     * Records which action to resume after the permission prompt: 0 opens the gallery, 1 launches
     * the camera, and any other value opens the saved screen. It must be set before
     * requestPermissions is called.
     */
    int pendingAction = 0;

    /**
     * Must run after setContentView and after onCreate stores the screen size; otherwise
     * findViewById finds nothing and every scaled value is 0.
     */
    private void initViews() {
        galleryButton = findViewById(R.id.gallery_btn);
        cameraButton = findViewById(R.id.camera_btn);
        rateAppButton = findViewById(R.id.rate_btn);
        savedButton = findViewById(R.id.saved_btn);
        shareButton = findViewById(R.id.share_btn);
        moreButton = findViewById(R.id.more_btn);
        adBar = findViewById(R.id.adbar);
        galleryButton.setPadding(displayHelper.scale(25), displayHelper.scale(25), displayHelper.scale(25), displayHelper.scale(25));
        cameraButton.setPadding(displayHelper.scale(25), displayHelper.scale(25), displayHelper.scale(25), displayHelper.scale(25));
        downloadTitle = findViewById(R.id.download_title);
        valentineFrame = findViewById(R.id.valentine_frame);
        valentineGifButton = findViewById(R.id.valentine_gif);
        valentineLetterButton = findViewById(R.id.valentine_letter);
        valentineGifText = findViewById(R.id.valentine_gif_text);
        valentineGifIcon = findViewById(R.id.valentine_gif_icon);
        valentineLetterText = findViewById(R.id.valentine_letter_text);
        valentineLetterIcon = findViewById(R.id.valentine_letter_icon);
        for (int i = 0; i < appIcons.length; i++) {
            appIcons[i] = findViewById(getResources().getIdentifier("icon" + (i + 1), "id", getPackageName()));
            appTitles[i] = findViewById(getResources().getIdentifier("text" + (i + 1), "id", getPackageName()));
            // The first two titles use 40/720 of the width and the rest 30/720. On a
            // 1080-pixel-wide screen that is 60 px and 45 px.
            if (i <= 1)
                appTitles[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, (displayHelper.screenWidth * 40) / 720);
            else
                appTitles[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, (displayHelper.screenWidth * 30) / 720);
        }
        // Placed after the loop because applyLayoutSizes replaces the layout params of all six
        // appIcons, so they must already be bound.
        applyLayoutSizes();
        galleryButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        rateAppButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        savedButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        valentineGifButton.setOnClickListener(this);
        valentineLetterButton.setOnClickListener(this);
        valentineGifText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (displayHelper.screenWidth * 28) / 720);
        valentineLetterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (displayHelper.screenWidth * 28) / 720);
        downloadTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (displayHelper.screenWidth * 20) / 720);
        // Integer division truncates. A 1920-pixel-tall screen gives 1920*5/1280 = 7.5, so the
        // padding is 7 px.
        downloadTitle.setPadding(0, (displayHelper.screenHeight * 5) / 1280, 0, (displayHelper.screenHeight * 5) / 1280);
    }

    /**
     * The camera writes the full-size photo into the MediaStore entry made here. onActivityResult
     * ignores the returned intent for the camera and relies on imageUri being kept from this call,
     * through onSaveInstanceState when the activity is recreated meanwhile.
     */
    private void launchCamera() {
        imageUri = createImageUri();
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The result arrives in onActivityResult under cameraRequestCode.
        startActivityForResult(cameraIntent, cameraRequestCode);
    }

    // Sizes are scaled from a 720x1280 reference layout
    private void applyLayoutSizes() {
        // A square of 90/720 of the width, for example 135x135 px at 1080 wide. One params object
        // is shared by the first two icons.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((displayHelper.screenWidth * 90) / 720, (displayHelper.screenWidth * 90) / 720);
        for (int i = 0; i < 2; i++)
            appIcons[i].setLayoutParams(iconParams);
        // The four smaller icons get 60/720 of the width (90 px at 1080 wide) and a bottom margin
        // scaled from the height.
        LinearLayout.LayoutParams iconParams2 = new LinearLayout.LayoutParams((displayHelper.screenWidth * 60) / 720, (displayHelper.screenWidth * 60) / 720);
        iconParams2.bottomMargin = (displayHelper.screenHeight * 6) / 1280;
        for (int i = 2; i < appIcons.length; i++)
            appIcons[i].setLayoutParams(iconParams2);
        ((LinearLayout.LayoutParams) galleryButton.getLayoutParams()).rightMargin = (displayHelper.screenWidth * 60) / 720;
        ((LinearLayout.LayoutParams) downloadTitle.getLayoutParams()).topMargin = (displayHelper.screenHeight * 20) / 1280;
        ((LinearLayout.LayoutParams) valentineFrame.getLayoutParams()).leftMargin = ((LinearLayout.LayoutParams) valentineFrame.getLayoutParams()).rightMargin = ((LinearLayout.LayoutParams) valentineFrame.getLayoutParams()).bottomMargin = (displayHelper.screenHeight * 5) / 1280;
        ((LinearLayout.LayoutParams) valentineLetterButton.getLayoutParams()).leftMargin = (displayHelper.screenHeight * 8) / 1280;
        ((LinearLayout.LayoutParams) valentineGifIcon.getLayoutParams()).height = ((LinearLayout.LayoutParams) valentineGifIcon.getLayoutParams()).width = (displayHelper.screenHeight * 100) / 1280;
        ((LinearLayout.LayoutParams) valentineGifIcon.getLayoutParams()).topMargin = (displayHelper.screenHeight * 8) / 1280;
        ((LinearLayout.LayoutParams) valentineLetterIcon.getLayoutParams()).height = ((LinearLayout.LayoutParams) valentineLetterIcon.getLayoutParams()).width = (displayHelper.screenHeight * 100) / 1280;
        ((LinearLayout.LayoutParams) valentineLetterIcon.getLayoutParams()).topMargin = (displayHelper.screenHeight * 8) / 1280;
        ((LinearLayout.LayoutParams) valentineGifText.getLayoutParams()).topMargin = ((LinearLayout.LayoutParams) valentineGifText.getLayoutParams()).bottomMargin = (displayHelper.screenHeight * 2) / 1280;
        ((LinearLayout.LayoutParams) valentineLetterText.getLayoutParams()).topMargin = ((LinearLayout.LayoutParams) valentineLetterText.getLayoutParams()).bottomMargin = (displayHelper.screenHeight * 2) / 1280;
    }

    /**
     * Inserts an image row with only a title and description into external storage and returns its
     * content Uri. The camera fills it, or onActivityResult deletes it if the capture is
     * cancelled.
     */
    private Uri createImageUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Photo Frame");
        values.put(MediaStore.Images.Media.DESCRIPTION, "DemoBrand");
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * The dialog and its views are built once on first use and kept in exitDialog. Later calls
     * skip the setup and only show it again.
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new Dialog(this, R.style.Theme_Transparent);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(R.layout.exit);
            exitDialog.setCancelable(true);
            exitAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_anim);
            LinearLayout dialogLayout = exitDialog.findViewById(R.id.main_linear);
            TextView title = exitDialog.findViewById(R.id.title), desc = exitDialog.findViewById(R.id.desc);
            LinearLayout linear = exitDialog.findViewById(R.id.button_linear);
            TextView yes = exitDialog.findViewById(R.id.exit), later = exitDialog.findViewById(R.id.later);
            dialogRateButton = exitDialog.findViewById(R.id.rate);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (displayHelper.screenWidth * 45) / 720);
            desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, (displayHelper.screenWidth * 35) / 720);
            yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, (displayHelper.screenWidth * 33) / 720);
            dialogRateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (displayHelper.screenWidth * 33) / 720);
            later.setTextSize(TypedValue.COMPLEX_UNIT_PX, (displayHelper.screenWidth * 33) / 720);
            // The title height and the button row are scaled from the 720x1280 reference. The row
            // is 670/720 of the width.
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (displayHelper.screenHeight * 100) / 1280);
            titleParams.bottomMargin = (displayHelper.screenHeight * 15) / 1280;
            title.setLayoutParams(titleParams);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams((displayHelper.screenWidth * 670) / 720, (displayHelper.screenHeight * 100) / 1280);
            linearParams.bottomMargin = (displayHelper.screenHeight * 15) / 1280;
            linearParams.topMargin = (displayHelper.screenHeight * 55) / 1280;
            linear.setLayoutParams(linearParams);
            // Exit and Later share one weighted params object. The rate button gets its own, with
            // side margins, so it sits between them with spacing.
            LinearLayout.LayoutParams yesParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            yes.setLayoutParams(yesParams);
            later.setLayoutParams(yesParams);
            LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            moreParams.leftMargin = moreParams.rightMargin = (displayHelper.screenWidth * 20) / 720;
            dialogRateButton.setLayoutParams(moreParams);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            params.leftMargin = params.rightMargin = (displayHelper.screenWidth * 10) / 720;
            dialogLayout.setLayoutParams(params);
            // Exit both finishes the activity and ends the process.
            yes.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                    System.exit(0);
                }
            });
            // Opens the store app through the market scheme. If no activity can handle that, it
            // falls back to the web URL for the same package.
            dialogRateButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });
            // Later only dismisses the dialog. The dialog is kept, so the next back press shows it
            // again without rebuilding it.
            later.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    exitDialog.dismiss();
                }
            });
        }
        // Shows the dialog only when it isn't already showing. The rate button's scale animation
        // is started only if no animation is attached to it.
        if (exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show();
            if (dialogRateButton.getAnimation() == null)
                dialogRateButton.startAnimation(exitAnimation);
        }
    }

    /**
     * Returns the whole asset named by assetFileName, decoded as UTF-8. The buffer is sized from
     * available() and filled with one read. Returns an empty string when the asset can't be opened
     * or read.
     */
    public String readAssetText(Context context) {
        String text = "";
        try {
            InputStream is = context.getAssets().open(assetFileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            text = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return "";
        }
        return text;
    }

    /**
     * Every request goes out with request code 0, and onRequestPermissionsResult does not tell
     * requests apart by code.
     */
    public void requestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, 0);
    }

    /**
     * doInBackground runs off the main thread and sets loaded. onPostExecute reads it on the main
     * thread, where touching views in loadAppCards is allowed.
     */
    private class FetchAppsTask extends AsyncTask<String, String, String> {
        boolean loaded = false;

        protected String doInBackground(String... args) {
            try {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("app", getPackageName()));
                // Set before readAssetText, because that method reads this field to choose the
                // asset.
                assetFileName = "array1.json";
                // The request URL is the value AssetConfig.get returns for key "data" from the
                // array1.json text. The only POST parameter is this app's package name.
                String json = httpClient.makeHttpRequest(AssetConfig.get("data", readAssetText(getApplicationContext())), "POST", params);
                // The substring test only gates parsing. The body must still hold a "data" array
                // with at least two objects, each with name, package and logo. If any is missing,
                // a JSONException jumps to the catch and loaded stays false, though entries
                // written before the failure keep their new values.
                if (json.contains("data")) {
                    appNames[0] = new JSONObject(json).getJSONArray("data").getJSONObject(0).getString("name");
                    packageNames[0] = new JSONObject(json).getJSONArray("data").getJSONObject(0).getString("package");
                    logoUrls[0] = new JSONObject(json).getJSONArray("data").getJSONObject(0).getString("logo");
                    appNames[1] = new JSONObject(json).getJSONArray("data").getJSONObject(1).getString("name");
                    packageNames[1] = new JSONObject(json).getJSONArray("data").getJSONObject(1).getString("package");
                    logoUrls[1] = new JSONObject(json).getJSONArray("data").getJSONObject(1).getString("logo");
                    // Set only after all six values are read, so onPostExecute updates the cards
                    // only from a complete pair.
                    loaded = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * The String result is always null here and is not used. Only the loaded flag decides
         * whether the cards change.
         */
        protected void onPostExecute(String fileUrl) {
            super.onPostExecute(fileUrl);
            if (loaded) {
                loadAppCards();
            }
        }
    }

    /**
     * Each logo URL is the base that AssetConfig.get returns for "data" from array2.json, plus the
     * logo path from the server. Picasso shows the loader drawable while fetching and then calls
     * the given callbacks. Any exception stops the update, leaving the cards as they are at that
     * point.
     */
    void loadAppCards() {
        try {
            valentineGifText.setText(appNames[0]);
            valentineLetterText.setText(appNames[1]);
            // Switches the asset before the two readAssetText calls below. Their results differ
            // from the one FetchAppsTask used.
            assetFileName = "array2.json";
            RequestCreator request = Picasso.with(getApplicationContext())
                    .load(AssetConfig.get("data", readAssetText(getApplicationContext())) + logoUrls[0]);
            request.placeholder(R.drawable.loader);
            request.into(valentineGifIcon, new GifIconCallback(this));
            RequestCreator request2 = Picasso.with(getApplicationContext())
                    .load(AssetConfig.get("data", readAssetText(getApplicationContext())) + logoUrls[1]);
            request2.placeholder(R.drawable.loader);
            request2.into(valentineLetterIcon, new LetterIconCallback(this));
        } catch (Exception e) {
        }
    }

    /**
     * Results other than RESULT_OK are ignored, but a cancelled capture deletes the empty row made
     * at launch. A camera result keeps the Uri stored at launch, while a gallery result replaces it
     * with the picked image's Uri before opening the editor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == cameraRequestCode) {
            if (resultCode == RESULT_OK) {
                try {
                    // imageUri still holds the row made in launchCamera, which the camera has
                    // written to.
                    openEditor(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (imageUri != null) {
                // Removes the empty row that createImageUri inserted, so a cancelled capture
                // leaves no blank entry.
                getContentResolver().delete(imageUri, null, null);
            }
        } else if (resultCode == RESULT_OK && requestCode == galleryRequestCode) {
            try {
                // A null result intent throws a NullPointerException here, which the catch logs,
                // so the editor is not opened.
                imageUri = intent.getData();
                openEditor(2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate. Without these two values, a camera result after recreation would
        // have no Uri, and a permission result could resume the wrong action.
        outState.putParcelable("imageUri", imageUri);
        outState.putInt("pendingAction", pendingAction);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly. Leaving goes through the exit dialog.
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields bound in initViews. Gallery, camera and
        // saved share the same storage check, and each records its own pendingAction before
        // asking.
        if (v == galleryButton) {
            if (hasPermissions(storagePermissions)) {
                openGallery();
            } else {
                pendingAction = 0;
                requestPermissions(storagePermissions);
            }
        } else if (v == cameraButton) {
            if (hasPermissions(storagePermissions)) {
                launchCamera();
            } else {
                pendingAction = 1;
                requestPermissions(storagePermissions);
            }
        } else if (v == rateAppButton) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if (v == shareButton) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            try {
                startActivity(Intent.createChooser(shareIntent, "Share App by..."));
            } catch (android.content.ActivityNotFoundException anfe) {
                Toast.makeText(getApplicationContext(), "No Application can found", Toast.LENGTH_SHORT).show();
            }
        } else if (v == savedButton) {
            if (hasPermissions(storagePermissions)) {
                // Set on the shared Settings instance before starting MainActivity. Unlike
                // openEditor, this path attaches no data Uri and uses 305 instead of 303.
                displayHelper.screenState = 305;
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            } else {
                pendingAction = 2;
                requestPermissions(storagePermissions);
            }
        } else if (v == moreButton) {
            try {
                // Publisher search in the store app. The web fallback writes the space as %20
                // because it is a plain https URL.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Sample Studio")));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub:Sample%20Studio")));
            }
        } else if (v == valentineGifButton) {
            try {
                // Uses the default package from onCreate, or the one FetchAppsTask fetched if it
                // succeeded.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageNames[0])));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageNames[0])));
            }
        } else if (v == valentineLetterButton) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageNames[1])));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageNames[1])));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera Uri and the pending permission action before anything else can need
        // them.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
            pendingAction = savedInstanceState.getInt("pendingAction");
        }
        setContentView(R.layout.main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            // Failures in ad SDK setup are logged and ignored, so the screen is still built
            // without ads.
            MobileAds.initialize(this, this.getResources().getString(R.string.app_id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
            StartAppAd.disableAutoInterstitial();
            // Receives savedInstanceState, so the splash logic can tell a fresh start from a
            // recreation.
            StartAppAd.showSplash(this, savedInstanceState, new SplashConfig().setTheme(SplashConfig.Theme.ASHEN_SKY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        displayHelper.loadSettings(getApplicationContext());
        displayHelper.loadPreferences(getApplicationContext());
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Must come before initViews, since every scaled size there multiplies by these pixel
        // counts.
        displayHelper.screenHeight = metrics.heightPixels;
        displayHelper.screenWidth = metrics.widthPixels;
        initViews();
        // Placed after initViews, which bound adBar.
        displayHelper.showBanner(this, adBar);
        shareText = shareText + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
        try {
            appNextAdContainer = findViewById(R.id.ad_appnext);
            // Inside the try, so a failure to find the container or start the ad request doesn't
            // stop the rest of onCreate.
            loadNativeAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Built-in texts, icons and packages are shown until FetchAppsTask succeeds, and remain if
        // it doesn't.
        downloadTitle.setText("Download our awesome apps");
        valentineGifText.setText("Photo\nSketch Mask");
        valentineLetterText.setText("Photo\nPaint Effect");
        valentineGifIcon.setBackgroundResource(R.drawable.icon_sketch_mask);
        valentineLetterIcon.setBackgroundResource(R.drawable.icon_sketch);
        packageNames[0] = "com.samplestudio.photosketchmask";
        packageNames[1] = "com.samplestudio.paintandsketcheffect";
        // The fetch starts only when online. Offline, the cards keep their built-in defaults.
        if (displayHelper.isOnline(getApplicationContext())) {
            new FetchAppsTask().execute();
        }
    }

    /**
     * Write and read storage are requested together, and hasPermissions needs both granted.
     */
    private final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0)
            return;
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED)
                return;
        }
        // The request code is not checked here, so this handler serves every call to
        // requestPermissions(String[]). Any single denial aborts, and so does an empty result
        // array, which the platform delivers when a request is interrupted.
        if (pendingAction == 0)
            openGallery();
        else if (pendingAction == 1)
            launchCamera();
        else {
            // Same as the saved button in onClick: state 305 and no data Uri.
            displayHelper.screenState = 305;
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }
    }

    /**
     * Requests a native ad for the unit id from resources. On success, the loader passes the ad to
     * showNativeAd, with video set to start unmuted. The empty AdListener adds no handling, so a
     * failed load leaves the container empty.
     */
    public void loadNativeAd() {
        String adUnitId = this.getResources().getString(R.string.native_id);
        AdLoader.Builder builder = new AdLoader.Builder(this, adUnitId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                showNativeAd(unifiedNativeAd);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * True only if every listed permission is granted; an empty array gives true. It stops at the
     * first one that isn't granted.
     */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the picker only when external storage is MEDIA_MOUNTED. In any other state it returns
     * silently, and the tap does nothing.
     */
    void openGallery() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || Environment.getExternalStorageState().equals(Environment.MEDIA_CHECKING))
            return;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Only JPEG content is requested, so pickers may not offer other image types.
        intent.setType("image/jpeg");
        startActivityForResult(intent, galleryRequestCode);
    }

    /**
     * Passes imageUri as the intent data, after onActivityResult or the camera path has set it.
     * overridePendingTransition(0, 0) turns off the switch animation.
     */
    private void openEditor(int action) {
        displayHelper.screenState = 303;
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        i.setData(imageUri);
        startActivity(i);
        overridePendingTransition(0, 0);
    }

    /**
     * Replaces any ad already shown, since the container is cleared first. A null ad leaves it
     * empty. Any exception while binding is logged and ignored.
     */
    public void showNativeAd(UnifiedNativeAd nativeAd) {
        try {
            appNextAdContainer.removeAllViews();
            if (nativeAd == null)
                return;
            UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(this).inflate(R.layout.banner_main, null);
            ImageView adIcon = adView.findViewById(R.id.ad_icon);
            TextView platformHeadline = adView.findViewById(R.id.ad_headline);
            TextView platformText = adView.findViewById(R.id.ad_body);
            RatingBar platformStars = adView.findViewById(R.id.ad_stars);
            TextView platformPrice = adView.findViewById(R.id.ad_price);
            TextView platformAdvertiser = adView.findViewById(R.id.ad_advertiser);
            TextView platformStore = adView.findViewById(R.id.ad_store);
            Button callToAction = adView.findViewById(R.id.ad_call_to_action);
            MediaView adMedia = adView.findViewById(R.id.ad_media);
            // The inflated view is added first. Its asset views are then registered on the ad
            // view, which the Mobile Ads SDK uses to attribute clicks on them.
            appNextAdContainer.addView(adView);
            adView.setMediaView(adMedia);
            adView.setHeadlineView(platformHeadline);
            adView.setBodyView(platformText);
            adView.setCallToActionView(callToAction);
            adView.setIconView(adIcon);
            adView.setPriceView(platformPrice);
            adView.setStarRatingView(platformStars);
            adView.setAdvertiserView(platformAdvertiser);
            adView.setStoreView(platformStore);
            adMedia.setMediaContent(nativeAd.getMediaContent());
            platformHeadline.setText(nativeAd.getHeadline());
            platformText.setText(nativeAd.getBody());
            callToAction.setText(nativeAd.getCallToAction());
            // Optional assets (icon, price, rating, advertiser, store) are hidden when the ad
            // leaves them null, and made visible when present.
            if (nativeAd.getIcon() == null)
                adIcon.setVisibility(View.GONE);
            else {
                try {
                    adIcon.setImageDrawable(nativeAd.getIcon().getDrawable());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (nativeAd.getPrice() == null)
                platformPrice.setVisibility(View.GONE);
            else {
                platformPrice.setVisibility(View.VISIBLE);
                platformPrice.setText(nativeAd.getPrice());
            }
            if (nativeAd.getStarRating() == null)
                platformStars.setVisibility(View.GONE);
            else {
                platformStars.setRating(nativeAd.getStarRating().floatValue());
                platformStars.setVisibility(View.VISIBLE);
            }
            if (nativeAd.getAdvertiser() == null)
                platformAdvertiser.setVisibility(View.GONE);
            else {
                platformAdvertiser.setText("" + nativeAd.getAdvertiser());
                platformAdvertiser.setVisibility(View.VISIBLE);
            }
            if (nativeAd.getStore() == null)
                platformStore.setVisibility(View.GONE);
            else {
                platformStore.setText("" + nativeAd.getStore());
                platformStore.setVisibility(View.VISIBLE);
            }
            // Called after every asset view is filled and registered, so the ad is bound to a
            // complete view.
            adView.setNativeAd(nativeAd);
            VideoController vc = nativeAd.getVideoController();
            // Video callbacks are attached only when the ad carries video. onVideoEnd only defers
            // to the default.
            if (vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                        super.onVideoEnd();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
