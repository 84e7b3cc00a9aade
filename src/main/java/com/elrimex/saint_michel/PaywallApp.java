/*
 * Application class that keeps a static application context and sets up Amplitude with foreground
 * tracking when the process starts.
 */
package com.elrimex.saint_michel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.amplitude.api.Amplitude;

public class PaywallApp extends Application {

    private static final String TAG ="PaywallApp";
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        context = this;
        Log.d(TAG, "onCreate");

        String amplitudeAPIKey = "YOUR_AMPLITUDE_API_KEY";
        Amplitude.getInstance().initialize(this, amplitudeAPIKey).enableForegroundTracking(this);
    }

    /**
     * Returns null until onCreate has run, and the Application itself afterwards.
     */
    public static Context getAppContext() {
        return context;
    }
}
