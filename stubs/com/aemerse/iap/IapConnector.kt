// Stand-in for the com.aemerse.iap billing library (a wrapper over Google Play Billing): it is
// not in the registries this build reaches, and the Play Store is a service that cannot be
// reached here. It answers "not paid": no purchase, restore or price ever comes from a store.
package com.aemerse.iap

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

class IapConnector(
    context: Context,
    nonConsumableKeys: List<String> = emptyList(),
    consumableKeys: List<String> = emptyList(),
    subscriptionKeys: List<String> = emptyList(),
    key: String? = null,
    private val enableLogging: Boolean = false
) {
    init {
        log("IapConnector: no store; subscriptions=$subscriptionKeys")
    }

    /** With no store, the purchase list is always empty: reported later on the main thread. */
    fun addSubscriptionListener(listener: SubscriptionServiceListener) {
        listeners.add(listener)
        Handler(Looper.getMainLooper()).post { listener.onEmptyPurchasedList() }
    }

    /** No store: no purchase flow opens and nothing is reported. */
    fun subscribe(activity: Activity, sku: String) {
        log("subscribe($sku): no store, no purchase")
    }

    private fun log(message: String) {
        if (enableLogging) Log.d("IapConnector", message)
    }

    /**
     * Only tests call these, to act as the store: each reports to every listener registered
     * through addSubscriptionListener, on the caller's thread. Nothing in the app calls them.
     */
    companion object {
        private val listeners = CopyOnWriteArrayList<SubscriptionServiceListener>()

        @JvmStatic
        fun deliverPurchase(info: DataWrappers.PurchaseInfo) {
            listeners.forEach { it.onSubscriptionPurchased(info) }
        }

        @JvmStatic
        fun deliverRestore(info: DataWrappers.PurchaseInfo) {
            listeners.forEach { it.onSubscriptionRestored(info) }
        }

        @JvmStatic
        fun deliverPrices(prices: Map<String, DataWrappers.SkuDetails>) {
            listeners.forEach { it.onPricesUpdated(prices) }
        }

        @JvmStatic
        fun reset() {
            listeners.clear()
        }
    }
}
