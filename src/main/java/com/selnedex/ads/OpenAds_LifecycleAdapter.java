package com.selnedex.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Routes process lifecycle events to OpenAds; only ON_START has a handler.
 */
public class OpenAds_LifecycleAdapter implements GeneratedAdapter {
    public final OpenAds owner;

    public OpenAds_LifecycleAdapter(OpenAds owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean 
            onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // OpenAds has no ON_ANY handler, so these calls are ignored.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call so onStart runs only once per logger
                // approveCall returns false when onStart (type 1) was already approved for this
                // logger. A repeat with the same logger returns early.
                boolean wasCalled = !logger.approveCall("onStart", 1);
                if (wasCalled) {
                    return;
                }
            }
            owner.onStart();
        }
    }
}
