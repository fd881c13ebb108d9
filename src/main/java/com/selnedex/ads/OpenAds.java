package com.selnedex.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import admanager.FullScreenCallback;

import com.selnedex.base.BaseApplication;

import i3.e_2;
import i3.i_2;

import java.util.Date;

import k3.a_2;

/**
 * Keeps one app-open ad loaded and shows it when the whole app comes back to the foreground. It
 * follows activity callbacks so it knows which activity to show the ad on.
 */
public class OpenAds implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final BaseApplication application;
    public long loadTime = 0;
    public boolean isShowingAd = false;
    public a_2 appOpenAd = null;
    public Activity currentActivity;
    public a_2.a_3 loadCallback;

    public OpenAds(BaseApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // Observes the process lifecycle, so onStart below fires when the app as a whole starts,
        // not once per activity.
        ProcessLifecycleOwner.q.n.a(this);
    }

    /**
     * Returns early while a fresh ad is held. With isFirst false, a failure falls back to
     * loadAd(true). That call uses the "0" id, sends no request and does not recurse again.
     */
    public final void loadAd(boolean isFirst) {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new a_2.a_3() {
                    @Override
                    public void f(Object ad) {
                        appOpenAd = (a_2) ad;
                        // The time stamp is what isAdAvailable compares against.
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void e(i_2 loadAdError) {
                        if (!isFirst) {
                            loadAd(true);
                        }
                    }
                };
        e_2 request = new e_2(new e_2.a_2());
        String ADS_ID;
        if (isFirst){
            ADS_ID = "0";
        }else {
            ADS_ID="ca-app-pub-0000000000000000/0000000000";
        }

        if (ADS_ID.equals("0")) {
            if (!isFirst) {
                loadAd(true);
            }
        } else {
            a_2.b(this.application, ADS_ID, request, this.loadCallback);
        }
    }

    /**
     * 14400000 ms = 4 h × 3600 s × 1000.
     */
    public boolean isAdAvailable() {
        // A loaded ad is used only within four hours of loading
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    public void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * Clears the field on any destroy, even when a different activity is current.
     */
    public void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // Shows only when no ad is already on screen and the held ad is fresh. Otherwise it starts
        // a load for the next foreground.
        if (!isShowingAd && isAdAvailable()) {
            FullScreenCallback fullScreenContentCallback =
                    new FullScreenCallback(this);
            appOpenAd.c(fullScreenContentCallback);
            appOpenAd.d(currentActivity);
        } else {
            loadAd(false);
        }
    }
}
