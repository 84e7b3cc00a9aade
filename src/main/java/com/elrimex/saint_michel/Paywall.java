/*
 * Shows the paywall screen and starts a purchase of the remove_ads item when the buy button is
 * pressed. Billing is set up in onCreate only when Utils.isPayed reports no purchase, so for a
 * user who has already paid onBuyClick does nothing and onStart shows a toast. Each creation also
 * logs an event and calls Utils.saveDateShowAds.
 */
package com.elrimex.saint_michel;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elrimex.saint_michel.tools.Billing;
import com.elrimex.saint_michel.tools.Utils;

public class Paywall extends AppCompatActivity {

    private static final String TAG ="Paywall";
    Billing billing = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paywall);
        Utils.amplitudeEvent("Act_Paywall");

        Log.d(TAG, "onCreate");

        if (!Utils.isPayed(this)) {
            billing = new Billing().initBilling(Paywall.this);
        }

        Utils.saveDateShowAds(this);
    }

    public void onBuyClick(View view){
        Utils.amplitudeEvent("Act_Paywall_btn_continue");
        Log.d(TAG, "onBuyClick");
        // billing is only set up when nothing has been bought yet
        if (billing == null) {
            return;
        }
        billing.launchBilling(Paywall.this, "remove_ads");
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (Utils.isPayed(this)) {
            Toast.makeText(this, "You have is purchase", Toast.LENGTH_LONG).show();
        }
    }

    public void onClickBack(View view) {
        Utils.amplitudeEvent("Act_Paywall_btn_close");
        // Close behaves like the back button after logging its own event.
        onBackPressed();
    }
}
