/*
 * Common base for MainActivity's screens. Each screen gets the shared Settings, its activity as
 * AppCompatActivity, a banner placed through Settings, and goBack. Which way goBack goes depends
 * on homeScreen, which the host sets.
 */
package com.selnedex.base;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.selnedex.photoeffect3d.MainActivity;

import config.Settings;

/**
 * Base of the screens MainActivity hosts.
 */
public class BaseFragment extends Fragment {

    public Settings settings = Settings.getInstance();
    public boolean homeScreen;

    public AppCompatActivity getAppActivity() {
        // Throws ClassCastException if the host is not an AppCompatActivity, and gives null before
        // the fragment is attached.
        return (AppCompatActivity) getActivity();
    }

    public void setHomeScreen(boolean homeScreen) {
        this.homeScreen = homeScreen;
    }

    public void loadBanner(ViewGroup container) {
        settings.showBanner(getAppActivity(), container);
    }

    /**
     * A home screen goes back to the main screen as the only one left; others use the
     * activity's back.
     */
    public void goBack() {
        if (homeScreen) {
            // 302 is the main screen's state; it is set before the restart so MainActivity opens
            // on it.
            settings.screenState = 302;
            Intent intent = new Intent(getAppActivity(), MainActivity.class);
            // NEW_TASK with CLEAR_TASK drops every activity in the task, so the restarted main
            // screen is the only one left.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            getAppActivity().onBackPressed();
        }
    }
}
