/*
 * Shows the litany text, records the Litany event, enables the font-size context menu on the text
 * and sets up the banner ad through Neuvaine.
 */
package com.elrimex.saint_michel;

import android.os.Bundle;

import com.elrimex.saint_michel.tools.Utils;

public class Litany extends Neuvaine {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_litany);
        Utils.amplitudeEvent("Litany");
        tv_text = findViewById(R.id.tv_text);
        registerForContextMenu(tv_text);

        adsAdmob();
    }
}
