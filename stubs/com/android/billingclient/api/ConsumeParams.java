// Stand-in for Google Play Billing (com.android.billingclient 4.x), whose Play Store service can't be had
// here: the client connects to nothing outside the app, describes the products asked for by their ids only
// (no store prices), owns no purchases, and answers every purchase flow unpaid (BILLING_UNAVAILABLE).
package com.android.billingclient.api;

public class ConsumeParams {
    private String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return params;
        }
    }
}
