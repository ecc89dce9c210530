// Stand-in for Google Play Billing's Purchase (see BillingClient): an owned sku.
package com.android.billingclient.api;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
