// Stand-in for the com.aemerse.iap billing library (a wrapper over Google Play Billing): it is
// not in the registries this build reaches, and the Play Store is a service that cannot be
// reached here. It answers "not paid": no purchase, restore or price ever comes from a store.
package com.aemerse.iap

object DataWrappers {
    data class PurchaseInfo(val sku: String, val purchaseToken: String = "")

    data class SkuDetails(val price: String?)
}
