/*
 * Runs once at process start. It relaxes StrictMode, runs a guarded one-time setup through the p3
 * and u4 classes, and initializes Audience Network. It then creates the OpenAds instance kept in
 * the static openAds, which SplashActivity reads later.
 */
package com.selnedex.base;

import android.app.Application;
import android.os.RemoteException;
import android.os.StrictMode;

import com.facebook.ads.AudienceNetworkAds;
import com.selnedex.ads.OpenAds;

import p3.o2_2;
import p3.p2_2;
import p3.q2_2;
import p3.r2_2;
import p3.r_2;

import u4.d80;
import u4.dq;
import u4.mr;
import u4.uz;
import u4.w70;

public class BaseApplication extends Application {
    //Ads
    public static OpenAds openAds;
    @Override
    public void onCreate() {
        super.onCreate();

        try {
            // An empty builder sets a VM policy with no checks enabled, replacing any earlier one.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Relax StrictMode thread policy
        try {
            // permitAll lets disk and network work run on the main thread without StrictMode
            // penalties.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .permitAll()
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Initialize Mobile Ads Settings
        r2_2 settingManager = r2_2.a();
        boolean startInit;
        // c is tested and set under the lock on a, so only the first caller that finds c and d
        // both false starts the setup; later callers skip it.
        synchronized (settingManager.a) {
            startInit = !settingManager.c && !settingManager.d;
            if (startInit) {
                settingManager.c = true;
            }
        }
        if (startInit) {
            synchronized (settingManager.e) {
                try {
                    settingManager.d(this);
                    settingManager.f.V0(new q2_2(settingManager));
                    settingManager.f.j2(new uz());
                } catch (RemoteException e) {
                    d80.h("MobileAdsSettingManager initialization failed", e);
                }
                dq.b(this);
                // When neither flag pair is true, the last branch runs the setup on the calling
                // thread, here the main thread.
                if ((Boolean) mr.a.d() && (Boolean) r_2.d.c.a(dq.p8)) {
                    d80.b("Initializing on bg thread");
                    w70.a.execute(new o2_2(settingManager, this));
                } else if ((Boolean) mr.b.d() && (Boolean) r_2.d.c.a(dq.p8)) {
                    w70.b.execute(new p2_2(settingManager, this));
                } else {
                    d80.b("Initializing on calling thread");
                    settingManager.c(this);
                }
            }
        }

        // Audience Network Ads Settings

        AudienceNetworkAds.initialize(this);

        // Initialize Open Ads
        openAds = new OpenAds(this);

    }


}
