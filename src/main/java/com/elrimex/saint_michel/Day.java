/*
 * Shows one day of the novena, picked by the ID extra: the stored date for that day, the day's
 * text and its number label. It reads dates from the static Novena.db, so Novena.onCreate must
 * have created that database first. Every day gets the banner setup, and days 5 and 9 also load an
 * interstitial that shows itself once loaded.
 */
package com.elrimex.saint_michel;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elrimex.saint_michel.tools.Utils;

public class Day extends Neuvaine {

    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_day);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Defaults to 1 only when there are no extras at all. A bundle without "ID" gives 0, and
        // dayTexts[-1] would then throw.
        int ID = 1;
        if (extras != null)
            ID = extras.getInt("ID");
        TextView text = findViewById(R.id.text);
        text.setText(Novena.db.getDateById(ID));

        tv_text  = findViewById(R.id.tv_text);
        nday = findViewById(R.id.nday);
        // Both arrays are indexed by ID-1, so ID 1 reads index 0 and ID 9 reads index 8. An ID
        // above the array length throws.
        String[] dayTexts = getResources().getStringArray(R.array.day_text);
        String[] dayNumbers = getResources().getStringArray(R.array.day_number);
        tv_text.setText(dayTexts[ID-1]);
        nday.setText(dayNumbers[ID-1]);
        // Lets a long press on the text open the font-size menu defined in Neuvaine.
        registerForContextMenu(tv_text);

        adsAdmob();

        if (ID == 5 || ID == 9) {
            adsAdmobInter();
        }
    }
    
    private void adsAdmobInter(){
        if (!Utils.isPayed(this)) {

                AdRequest adRequest = new AdRequest.Builder().build();

                interstitial = new InterstitialAd(this);
                interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
                interstitial.loadAd(adRequest);

                interstitial.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        displayInterstitial();
                    }
                });
            }
    }

    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
