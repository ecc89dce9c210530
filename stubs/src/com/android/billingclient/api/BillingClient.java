// Stand-in for Google Play Billing (com.android.billingclient:billing), which needs the Play Store: it
// answers unpaid. No purchase is owned and every purchase flow ends unpaid; only a test's own call to
// grantForTest sets a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_UNAVAILABLE = 4;

    private static final Set<String> owned = Collections.synchronizedSet(new LinkedHashSet<String>());
    private static final List<BillingClient> connected = new CopyOnWriteArrayList<>();

    private final PurchasesUpdatedListener listener;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        if (!connected.contains(this)) {
            connected.add(this);
        }
        // Reports OK before startConnection returns, whereas Play Billing calls back later, once
        // bound to the Play service, and may report a failure.
        stateListener.onBillingSetupFinished(OK);
    }

    /** The purchases owned in this process: none, unless a test granted one. */
    public List<Purchase> queryPurchases() {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (owned) {
            for (String sku : owned) {
                purchases.add(new Purchase(sku));
            }
        }
        return purchases;
    }

    /** No payment can be made here: the flow ends unpaid. */
    public void launchBillingFlow(Activity activity, String sku) {
        // Calls back before launchBillingFlow returns, whereas Play Billing first shows its
        // purchase screen.
        listener.onPurchasesUpdated(USER_CANCELED, null);
    }

    public void endConnection() {
        connected.remove(this);
    }

    /**
     * Test hook, for a test's own call only (no app code, start command or setting calls it): marks the
     * sku owned and tells every connected client.
     */
    public static void grantForTest(String sku) {
        owned.add(sku);
        for (BillingClient client : connected) {
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(new Purchase(sku));
            client.listener.onPurchasesUpdated(OK, purchases);
        }
    }
}
