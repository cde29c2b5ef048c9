// Stand-in for Google Play Billing (com.android.billingclient 4.x), whose Play Store service can't be had
// here: the client connects to nothing outside the app, describes the products asked for by their ids only
// (no store prices), owns no purchases, and answers every purchase flow unpaid (BILLING_UNAVAILABLE).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
