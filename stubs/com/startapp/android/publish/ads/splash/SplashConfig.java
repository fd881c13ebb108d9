// Stand-in for StartApp's SplashConfig (the SDK is not served): settings that change nothing.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {
    public SplashConfig setTheme(Theme theme) {
        // The theme is ignored here.
        return this;
    }

    public enum Theme {
        ASHEN_SKY
    }
}
