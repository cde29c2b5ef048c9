/*
 * Implements the Play Billing purchase listener and splits updates into three branches by response
 * code: OK with a non-null purchase list, user cancellation, and everything else. None of the
 * branches changes any state.
 */
package com.lorrotro.sweetchat.utils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class MyBillingImpl implements PurchasesUpdatedListener {
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // An OK code that arrives with a null purchase list falls through to the last branch.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Purchases are not processed here.
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // The user cancelled the purchase flow.
        } else {
            billingResult.getResponseCode();
        }
    }
}
