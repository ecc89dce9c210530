/*
 * Connects to the billing client on creation and checks existing purchases once connected. The
 * screen calls onResume, purchase and onDestroy around it. Results from both the purchase flow and
 * the query go through onPurchases, which stores the flag and tells the registered callback.
 */
package com.lanrelin.nookslist.presentation.resource

import android.app.Activity
import android.content.Intent

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * In-app purchase of the one non-consumable "remove ads" product. Only an owned purchase of it
 * stores "purchased" = true, which AdLoader and the settings screen read.
 */
class BillingModule(activity: Activity) : PurchasesUpdatedListener {

    interface BillingCallback {
        fun onPurchaseCompleted()
    }

    private val storage = AppStorage(activity)
    private val client = BillingClient(activity, this)
    /**
     * Stays false until setup succeeds, and a failed setup sets it false, so onResume skips the
     * query while the client is unusable.
     */
    private var connected = false
    /**
     * Set after construction, so a purchase found by the first query can arrive before any
     * callback is registered; it is then only stored.
     */
    private var billingCallback: BillingCallback? = null

    init {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                connected = responseCode == BillingClient.OK
                if (connected) queryPurchases()
            }
        })
    }

    fun setBillingCallback(callback: BillingCallback) {
        billingCallback = callback
    }

    /**
     * Restores a purchase made earlier or elsewhere.
     */
    fun onResume() {
        if (connected) queryPurchases()
    }

    private fun queryPurchases() {
        // Told only when the purchase is new to this install, not on every resume.
        if (storage.getBoolean("purchased") != true) onPurchases(client.queryPurchases())
    }

    fun purchase(activity: Activity) {
        // The outcome arrives later in onPurchasesUpdated, not as a return value.
        client.launchBillingFlow(activity, SKU_REMOVE_ADS)
    }

    /**
     * The billing client needs no activity result.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    fun onDestroy() {
        client.endConnection()
    }

    override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
        // Any other response code leaves the flag untouched.
        if (responseCode == BillingClient.OK) onPurchases(purchases)
    }

    private fun onPurchases(purchases: List<Purchase>?) {
        // Only the SKU is compared. One match in the list is enough, and nothing here ever sets
        // the flag back to false.
        if (purchases?.any { it.sku == SKU_REMOVE_ADS } == true) {
            storage.put("purchased", true)
            billingCallback?.onPurchaseCompleted()
        }
    }

    companion object {
        const val SKU_REMOVE_ADS = "remove_ads"
    }
}
