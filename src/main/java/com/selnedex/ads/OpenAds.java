/*
 * Keeps one full-screen app-open ad ready and shows it when the whole process comes back to the
 * foreground. The constructor subscribes the instance to two things: per-activity callbacks, which
 * track currentActivity, and the process lifecycle, whose ON_START calls onStart. onStart shows
 * the cached ad in currentActivity when it is fresh and no ad is showing; otherwise it calls
 * loadAd(false). A successful load stores the ad and its load time, and isAdAvailable reads both
 * to judge freshness.
 */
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class OpenAds implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public final BaseApplication application;
    public long loadTime = 0;
    public boolean isShowingAd = false;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public OpenAds(BaseApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns at once while a fresh ad is held, so a cached ad is never replaced early. With
     * isFirst true the ID is "0" and no request is sent. With isFirst false a request goes out,
     * and a failure calls loadAd(true).
     */
    public final void loadAd(boolean isFirst) {
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (!isFirst) {
                            loadAd(true);
                        }
                    }
                };
        AdRequest request = new AdRequest.Builder().build();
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
            AppOpenAd.load(this.application, ADS_ID, request, this.loadCallback);
        }
    }

    /**
     * For example, three hours after loading the gap is 10,800,000 ms, under the limit, so the ad
     * counts. At exactly four hours it does not, because the test is strict.
     */
    public boolean isAdAvailable() {
        // A loaded ad is used only within four hours of loading
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    public void onActivityStarted(Activity activity) {
        // Start and resume both record the activity, so onStart has a target to show the ad in.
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

    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed; the next start or resume sets it again.
        this.currentActivity = null;
    }

    /**
     * Called for the process-wide ON_START, so it runs when the app as a whole returns to the
     * foreground, not on each activity switch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        if (!isShowingAd && isAdAvailable()) {
            FullScreenCallback fullScreenContentCallback =
                    new FullScreenCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            loadAd(false);
        }
    }
}
