package com.elrimex.saint_michel.tools;

import android.content.Context;

import com.amplitude.api.Amplitude;
import com.elrimex.saint_michel.Constants;

public class Utils {

    /** Set once the "remove_ads" purchase is recorded. */
    static final String PAYED_KEY = "payed";

    static final String DATE_SHOW_ADS_KEY = "date_show_ads";

    /** Logs the event with Amplitude, which PaywallApp initialises. */
    public static void amplitudeEvent(String event) {
        Amplitude.getInstance().logEvent(event);
    }

    public static boolean isPayed(Context context) {
        return Constants.getBoolPrefsByKey(context, PAYED_KEY);
    }

    /** Stores when the paywall was shown, in milliseconds. */
    public static void saveDateShowAds(Context context) {
        Constants.savePrefsByKey(context, DATE_SHOW_ADS_KEY, String.valueOf(System.currentTimeMillis()));
    }
}
