/*
 * Shows the protection text, registers tv_text, a field inherited from Neuvaine, for a context
 * menu, and loads ads.
 */
package com.elrimex.saint_michel;

import android.os.Bundle;

import com.elrimex.saint_michel.tools.Utils;

public class Protection extends Neuvaine {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protection);
        Utils.amplitudeEvent("Protection");

        tv_text = findViewById(R.id.tv_text);
        registerForContextMenu(tv_text);
        adsAdmob();
    }

}
