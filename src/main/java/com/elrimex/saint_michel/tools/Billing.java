/*
 * Connects to Google Play Billing and sells the one-time product remove_ads. initBilling has to
 * run first: it builds the client with this object as the purchase listener and starts the
 * connection, whose outcome is only logged. launchBilling then queries the product details
 * asynchronously and, on an OK answer with at least one detail, opens the purchase flow. Play
 * reports results to onPurchasesUpdated, which stores the PAYED_KEY flag that Utils.isPayed reads
 * and acknowledges each matching purchase not yet acknowledged.
 */
package com.elrimex.saint_michel.tools;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.elrimex.saint_michel.Constants;

import java.util.Collections;
import java.util.List;

/**
 * Buys the in-app product "remove_ads" through Google Play Billing; a purchased one is recorded,
 * so that Utils.isPayed turns true, and acknowledged.
 */
public class Billing implements PurchasesUpdatedListener {

    private static final String TAG = "Billing";
    static final String REMOVE_ADS = "remove_ads";
    private BillingClient billingClient;
    /**
     * This is the application context, so the purchase listener can still write preferences after
     * the buying activity has finished.
     */
    private Context context;

    public Billing initBilling(Activity activity) {
        context = activity.getApplicationContext();
        // enablePendingPurchases lets Play deliver purchases that are still pending; they reach
        // onPurchasesUpdated and are skipped there.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        // The setup result is only logged, and launchBilling does not check readiness; its query
        // opens the flow only when the answer is OK.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d(TAG, "onBillingSetupFinished " + billingResult.getResponseCode());
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "onBillingServiceDisconnected");
            }
        });
        return this;
    }

    /** Looks the product up and launches the billing flow for it. */
    public void launchBilling(final Activity activity, String sku) {
        // The query asks for exactly one sku of type INAPP, a one-time product, so only the first
        // detail returned is used.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(sku))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                Log.d(TAG, "onSkuDetailsResponse " + billingResult.getResponseCode());
                // A failed or empty query ends here with just the log line, and the user sees no
                // purchase screen.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    billingClient.launchBillingFlow(activity,
                            BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cancelled or failed purchases arrive with a non-OK code and change nothing; a null list
        // is treated the same way.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Purchases in any state other than PURCHASED, and purchases of other products, are
            // skipped, so only a completed remove_ads purchase sets the flag.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED
                    || !purchase.getSkus().contains(REMOVE_ADS)) {
                continue;
            }
            // The flag is saved before the acknowledgement and stays set whatever that call
            // returns, since its result is only logged.
            Constants.saveBoolPrefsByKey(context, Utils.PAYED_KEY, true);
            // Play refunds purchases left unacknowledged for three days, so each new purchase is
            // acknowledged with its token.
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(),
                        new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult result) {
                                Log.d(TAG, "onAcknowledgePurchaseResponse " + result.getResponseCode());
                            }
                        });
            }
        }
    }
}
