/*
 * Holds onboarding key strings and small static helpers over the app's default SharedPreferences.
 * Each string and boolean getter and setter catches any exception and prints its stack trace. A
 * failed read therefore returns an empty string or false, and a failed write is dropped.
 * getKeyByTag takes an onboarding field's preference key from the view's tag, and falls back to a
 * fixed key chosen by screen type.
 */
package com.elrimex.saint_michel;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

public class Constants {
    
    public static final String ONBOARDING_TYPE_KEY = "type";
    
    public static final String PREFS_FILE_NAME = "PROFILE";
    
    public static final String ONBOARDING_DONE = "onboarding_done";
    
    public static final String ONBOARDING_SCREEN_1 = "screen_1";
    
    public static final String ONBOARDING_SCREEN_2 = "screen_2";
    public static final String ONBOARDING_SCREEN_2_PREF_KEY = "intention1";
    
    public static final String ONBOARDING_SCREEN_3 = "screen_3";
    public static final String ONBOARDING_SCREEN_3_PREF_KEY = "gratitude1";
    
    public static final String ONBOARDING_SCREEN_4 = "screen_4";
    
    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following getPrefsByKey already sees the new value.
     */
    public static void savePrefsByKey(Context mContext, String key, String value) {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static String getPrefsByKey(Context mContext, String key) {
        // A missing key and any failure both give the empty string, so callers cannot tell the two
        // apart.
        String value = "";
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            value = sharedPreferences.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
    
    public static void saveBoolPrefsByKey(Context mContext, String key, boolean value) {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(key, value);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static boolean getBoolPrefsByKey(Context mContext, String key) {
        // As with the string getter, a missing key and any failure both give false.
        boolean value = false;
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            value = sharedPreferences.getBoolean(key, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
    
    public static String getKeyByTag(EditText etv, String type) {
        String tag = "";
        try {
            // A view with no tag makes getTag() return null, so toString() throws and control goes
            // to the fallback below. A non-null tag is used as the key as it is.
            tag = etv.getTag().toString();
        } catch (Exception e) {
            e.printStackTrace();
            // type must not be null here, because equals is called on it. ONBOARDING_SCREEN_2 maps
            // to intention1; any other type, screen_3 or screen_4 alike, maps to gratitude1.
            if (type.equals(ONBOARDING_SCREEN_2))
                tag = ONBOARDING_SCREEN_2_PREF_KEY;
            else
                tag = ONBOARDING_SCREEN_3_PREF_KEY;
        }
        return tag;
    }
    
    /**
     * Same lookup and fallback as the EditText overload, for a TextView.
     */
    public static String getKeyByTag(TextView tv, String type) {
        String tag = "";
        try {
            tag = tv.getTag().toString();
        } catch (Exception e) {
            e.printStackTrace();
            if (type.equals(ONBOARDING_SCREEN_2))
                tag = ONBOARDING_SCREEN_2_PREF_KEY;
            else
                tag = ONBOARDING_SCREEN_3_PREF_KEY;
        }
        return tag;
    }
    
}
