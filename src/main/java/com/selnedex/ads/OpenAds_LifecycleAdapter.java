package com.selnedex.ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import d0.b_2;

import java.util.Map;

/**
 * Routes process lifecycle events to OpenAds; only ON_START has a handler.
 */
public class OpenAds_LifecycleAdapter implements GeneratedAdapter {
    public final OpenAds owner;

    public OpenAds_LifecycleAdapter(OpenAds owner) {
        this.owner = owner;
    }

    @Override
    public void a(Lifecycle.Event event, boolean 
            onAny, b_2 logger) {
        boolean hasLogger = logger != null;
        // OpenAds has no ON_ANY handler, so these calls are ignored.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Record the call so onStart runs only once per logger
                Integer calls = (Integer) ((Map) logger.i).get("onStart");
                int mask = calls != null ? calls : 0;
                // Bit 1 marks onStart as already dispatched for this logger. A repeat with the
                // same logger returns early.
                boolean wasCalled = (mask & 1) != 0;
                ((Map) logger.i).put("onStart", mask | 1);
                if (wasCalled) {
                    return;
                }
            }
            owner.onStart();
        }
    }
}
