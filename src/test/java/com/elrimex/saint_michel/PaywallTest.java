/*
 * Tests the remove-ads paywall opened from the home menu. Billing gets no purchase flow under
 * Robolectric, so the buy button is only checked to leave the user unpaid. Purchases are instead
 * built from JSON and handed straight to the paywall's Billing listener. The tests check that a
 * purchased remove_ads sets the paid flag and hides the ads on a later screen, and that a purchase
 * in another state or of another product does not.
 */
package com.elrimex.saint_michel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.elrimex.saint_michel.tools.Utils;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** Remove ads: the paywall, Google Play Billing (unavailable here) and the paid state. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    private final MainActivity home = Screens.home();
    private final Paywall paywall = Screens.menu(home, R.id.block_ads);

    private View button(int text) {
        ArrayList<View> found = new ArrayList<>();
        // Buttons are found by their shown text, not by id; found.get(0) throws if that text is
        // not on screen.
        paywall.getWindow().getDecorView().findViewsWithText(found, paywall.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** Hands purchases to the billing listener, as Google Play would; only tests do this. */
    private void purchased(String... purchases) throws JSONException {
        ArrayList<Purchase> list = new ArrayList<>();
        for (String json : purchases) {
            // Purchase reads productId, purchaseState and purchaseToken from the JSON; the
            // signature string is not verified on this path.
            list.add(new Purchase(json, "signature"));
        }
        paywall.billing.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), list);
    }

    @Test
    public void buyReachesBillingAndStaysUnpaidAndCloseReturns() {
        button(R.string.paywall_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Utils.isPayed(paywall));
        button(R.string.paywall_close).performClick();
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void purchaseOfRemoveAdsHidesTheBanner() throws JSONException {
        purchased("{\"productId\":\"remove_ads\",\"purchaseState\":0,\"purchaseToken\":\"token\"}");
        assertTrue(Utils.isPayed(paywall));
        // The screen is opened after the purchase, so it is created with the paid flag already set
        // and both ad views are gone.
        Litany litany = Screens.tap(home, R.id.btn_litany);
        assertEquals(View.GONE, litany.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, litany.findViewById(R.id.ads_frame).getVisibility());
    }

    @Test
    public void pendingOrOtherPurchaseIsNotRecorded() throws JSONException {
        // The first purchase differs from the successful one only in purchaseState and the second
        // only in productId, so each check in onPurchasesUpdated is tested on its own.
        purchased("{\"productId\":\"remove_ads\",\"purchaseState\":4,\"purchaseToken\":\"token\"}",
                "{\"productId\":\"other\",\"purchaseState\":0,\"purchaseToken\":\"token\"}");
        assertFalse(Utils.isPayed(paywall));
    }
}
