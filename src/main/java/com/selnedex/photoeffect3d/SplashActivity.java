/*
 * Entry screen that prepares shared state and gates entry to MainActivity. onCreate stores the
 * screen size and typeface in Settings and sizes the logo box. With a network it starts ad loading
 * and checkPermissions; without one it shows a dialog that cannot be cancelled. checkPermissions
 * asks for the set that matches the Android version, and onRequestPermissionsResult calls it again
 * after a full grant. Once all are held, proceedToNext opens MainActivity, or starts a one-second
 * CountdownTask timer while SessionManager is not ready.
 */
package com.selnedex.photoeffect3d;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import admanager.SessionManager;

import ads.AdManager;

import bindings.ActivitySplashBinding;

import com.selnedex.base.BaseActivity;
import com.selnedex.base.BaseApplication;

import java.util.Arrays;
import java.util.Timer;

import listeners.CountdownTask;
import listeners.OkListener;

public class SplashActivity extends BaseActivity {

    public ActivitySplashBinding binding;
    public Timer timer;

    public String[] storagePermissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    public String [] mediaPermissions = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        binding = DataBindingUtil.bindToAddedViews(getWindow().getDecorView().findViewById(android.R.id.content), 0, R.layout.activity_splash);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        settings.screenHeight = outMetrics.heightPixels;
        settings.screenWidth = outMetrics.widthPixels;

        settings.typeface = Typeface.createFromAsset(getAssets(), "Provicali.ttf");

        // Sizes scale from a 1280 px reference height and are multiplied before the integer
        // division to keep precision. At 1920 px the box is 1920*220/1280 = 330 px square, with a
        // 1920*10/1280 = 15 px bottom margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                settings.screenHeight * 220/1280,
                settings.screenHeight * 220/1280
        );

        layoutParams.bottomMargin = settings.screenHeight * 10/1280;

        binding.container.setLayoutParams(layoutParams);

        //Internet Connection
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo can return null when the device has no such network, so each type is
        // null-checked before its state is read. Either mobile or Wi-Fi being CONNECTED counts.
        boolean isConnected = (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                || (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED);
        if (isConnected) {

            SessionManager.getInstance().showAd(this, false);
            // The AdManager singleton is created here on first use.
            if (AdManager.instance == null) {
                AdManager.instance = new AdManager();
            }
            AdManager.instance.loadAd(SplashActivity.this, false);

            // openAds is set in BaseApplication.onCreate, and the null check covers the case where
            // it has not been set.
            if (BaseApplication.openAds != null) {

                BaseApplication.openAds.loadAd(false);

            }

            checkPermissions();

        } else {

            AlertDialog.Builder builder1 = new AlertDialog.Builder(SplashActivity.this);
            builder1.setCancelable(false);
            builder1.setTitle("No Internet!");
            builder1.setMessage("You are not connected with Internet, Please check your Internet and try again!");
            builder1.setPositiveButton("Ok", new OkListener(this));

            AlertDialog alert11 = builder1.create();
            alert11.show();

            // The dialog title has no public ID constant, so its ID is looked up by name in the
            // android package to apply the typeface.
            int textViewId = getResources().getIdentifier("alertTitle", "id", "android");
            TextView title = alert11.findViewById(textViewId);
            title.setTypeface(settings.typeface);
            TextView textView = alert11.findViewById(android.R.id.message);
            textView.setTypeface(settings.typeface);
            alert11.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(settings.typeface);

        }

    }

    /**
     * Back does nothing on this screen. Because super is not called, the BaseActivity exit ad is
     * not requested either.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Every result is checked. A full grant re-runs checkPermissions, which moves on; any
        // denial leaves the splash screen waiting.
        if (grantResults.length > 0 && Arrays.stream(grantResults).allMatch(result -> result == PackageManager.PERMISSION_GRANTED)) {

            checkPermissions();

        }

    }

    public void checkPermissions() {
        // TIRAMISU and later use READ_MEDIA_IMAGES in place of the external storage permissions;
        // the camera is asked for in both sets.
        String[] permissions = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? mediaPermissions : storagePermissions;
        boolean arePermissionsGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                arePermissionsGranted = false;
                break;
            }
        }
        if (arePermissionsGranted) {
            proceedToNext();
        } else {
            // Uses request code 0, which onRequestPermissionsResult does not check.
            ActivityCompat.requestPermissions(this, permissions, 0);
        }
    }

    public void proceedToNext(){

        SessionManager sessionManager = SessionManager.getInstance();

        // When not ready, any earlier timer is cancelled first so only one countdown runs. The new
        // one first fires after 1 s and then every second.
        if (sessionManager.isReady){

            // Screen code 302 makes MainActivity open MainFragment, and finish removes the splash
            // from the back stack.
            settings.screenState = 302;
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();

        } else {

            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            timer = new Timer();
            timer.scheduleAtFixedRate(new CountdownTask(this), 1000, 1000);

        }

    }

}
