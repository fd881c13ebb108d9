/*
 * Base for the app's screens. Every screen keeps the display on and sets FLAG_SECURE, which blocks
 * screenshots and screen recording. Leaving a screen with back also asks SessionManager to show an
 * exit ad.
 */
package com.selnedex.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import admanager.SessionManager;

import config.Settings;

public class BaseActivity extends AppCompatActivity {

    public Settings settings = Settings.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        SessionManager.getInstance().showExitAd(this);
    }

}
