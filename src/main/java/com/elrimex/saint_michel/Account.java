/*
 * Shows the account preference screen inflated from R.xml.account_frg, which Neuvaine places into
 * R.id.account_frame from its options menu. The view built by the preference base class gets a
 * white background, and each creation of that view records the Profil_show event.
 */
package com.elrimex.saint_michel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.elrimex.saint_michel.tools.Utils;

public class Account extends PreferenceFragmentCompat {
    Preference rate;

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        setPreferencesFromResource(R.xml.account_frg, rootKey);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v =  super.onCreateView(inflater, container, savedInstanceState);
        v.setBackgroundColor(getResources().getColor(R.color.white));
        Utils.amplitudeEvent("Profil_show");
        return v;
    }
}
