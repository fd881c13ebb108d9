/*
 * Lazily created singleton shared by every screen. loadPreferences must run before scale or
 * setTextSize, and loadSettings before typeface is used. screenState is written by screens before
 * they start MainActivity so it knows what to show. It also places banners, opens the store page
 * and checks connectivity.
 */
package config;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * App-wide values shared by every screen: screen metrics, the open screen, the typeface and the
 * native-ad flag. Sizes scale from a 720 px wide reference.
 */
public class Settings {

    private static Settings instance;

    /**
     * Both stay 0 until loadPreferences runs.
     */
    public int screenWidth, screenHeight;
    /**
     * 302 main, 303 effect, 304 result, 305 saved (read by MainActivity).
     */
    public int screenState = 302;
    public Typeface typeface;
    /**
     * Set by AdManager when a native ad arrives.
     */
    public boolean nativeLoaded;

    public static Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    public int scale(int n) {
        // Multiply before dividing to keep precision: width 1080, n 40 gives 43200 / 720 = 60. The
        // result truncates, and it is 0 while screenWidth is unset.
        return screenWidth * n / 720;
    }

    public void setTextSize(TextView view, int n) {
        // Pixel units, so the scaled value is used as is, without density scaling.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale(n));
    }

    public void rateApp(Context context, String pkg) {
        // Without a store app the market: link has no handler, so the web page opens instead.
        try {
            // market: links open the store app when one is installed.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            // Reached only when no app handles the market link.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    /**
     * The folder saved pictures go to, under the public Pictures folder.
     */
    public String getSaveDirectory(boolean create) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PhotoEffect3D");
        if (create) {
            // The path is returned whether or not the folders exist; callers writing files pass
            // true.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public void loadSettings(Context context) {
        // Reads an asset font file; the same Typeface is shared by all users of this object.
        typeface = Typeface.createFromAsset(context.getAssets(), "Provicali.ttf");
    }

    public void loadPreferences(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        // Pixel sizes of the current display, so the width depends on orientation at the time of
        // the call.
        screenHeight = metrics.heightPixels;
    }

    public void showBanner(Activity activity, ViewGroup container) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        // A new AdView is added on every call, so calling twice on one container adds two banners.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Online means the mobile or Wi-Fi network reports CONNECTED.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null network info means that network type is absent, which counts as offline for it;
        // either type being connected is enough.
        return (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED)
                || (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null
                && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED);
    }
}
