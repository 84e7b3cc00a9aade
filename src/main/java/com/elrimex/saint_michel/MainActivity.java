/*
 * Home screen that sends the user to one of six content screens. onCreate first reads the
 * ONBOARDING_DONE preference; while it is false, it starts OnboardingActivity and finishes itself
 * before any layout is set, so onboarding has to set that flag before this screen can show.
 * Otherwise it inflates activity_main, logs Act_Main to Amplitude and routes all six buttons to
 * onClick, which maps the tapped view's id to a screen class.
 */
package com.elrimex.saint_michel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrimex.saint_michel.tools.Utils;

/**
 * The launcher and home screen. On a first run, while onboarding is not done, it opens
 * OnboardingActivity instead.
 */
public class MainActivity extends Neuvaine implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Constants.getBoolPrefsByKey(this, Constants.ONBOARDING_DONE)) {
            startActivity(new Intent(this, OnboardingActivity.class));
            finish();
            // Without this return the code below would run with no layout set, and findViewById
            // would return null.
            return;
        }
        setContentView(R.layout.activity_main);
        Utils.amplitudeEvent("Act_Main");

        findViewById(R.id.btn_novena).setOnClickListener(this);
        findViewById(R.id.btn_prayers).setOnClickListener(this);
        findViewById(R.id.btn_litany).setOnClickListener(this);
        findViewById(R.id.btn_protection).setOnClickListener(this);
        findViewById(R.id.btn_rosary).setOnClickListener(this);
        findViewById(R.id.btn_quotes).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Class<?> screen;
        switch (v.getId()) {
            case R.id.btn_novena:
                screen = Novena.class;
                break;
            case R.id.btn_prayers:
                screen = Prayers.class;
                break;
            case R.id.btn_litany:
                screen = Litany.class;
                break;
            case R.id.btn_protection:
                screen = Protection.class;
                break;
            case R.id.btn_rosary:
                screen = Rosary.class;
                break;
            // Any id not matched above opens Quotes, btn_quotes included, so a new button
            // registered without its own case also lands there.
            default:
                screen = Quotes.class;
                break;
        }
        startActivity(new Intent(this, screen));
    }
}
