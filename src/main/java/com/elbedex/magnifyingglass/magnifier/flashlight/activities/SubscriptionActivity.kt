/*
 * Runs the subscription screen: it sets up an in-app billing connector, shows the monthly price
 * once the billing service reports it, and starts the purchase flow when the subscribe button is
 * tapped. initPremium must run before the click listeners are used, because the subscribe handler
 * calls the connector only if it exists. When a purchase completes, the listener records the
 * subscribed state, opens IndexActivity and finishes this screen. The back action depends on the
 * "FromSplash" intent extra.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.aemerse.iap.DataWrappers
import com.aemerse.iap.IapConnector
import com.aemerse.iap.SubscriptionServiceListener
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivitySubscriptionBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.disableMultiClick
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.openWebLink
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.updateSubscriptionStatus
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.Constants

class SubscriptionActivity : AppCompatActivity() {

    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate.
     */
    val binding: ActivitySubscriptionBinding by lazy {
        ActivitySubscriptionBinding.inflate(layoutInflater)
    }
    /**
     * This stays null until initPremium assigns it; the subscribe handler uses a safe call, so a
     * tap before that point starts no purchase.
     */
    private var iapConnector: IapConnector? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This comes before the listeners are attached, so the connector exists by the time the
        // subscribe button can be tapped.
        initPremium()
        binding.subscribeButton.setOnClickListener {
            iapConnector?.subscribe(this, Constants.monthlyProductId)
            disableMultiClick(this, it)
        }
        binding.crossSubscription.setOnClickListener {
            onBackPressed()
            disableMultiClick(this, it)
        }

        binding.tvTermsServices.setOnClickListener {
            openWebLink(this, "")
            disableMultiClick(this, it)
        }
        binding.tvUnsubscribe.setOnClickListener {
            openWebLink(
                this,
                "https://support.google.com/googleplay/answer/7018481?hl=en&amp;co=GENIE.Platform%3DAndroid"
            )
            disableMultiClick(this, it)
        }
    }


    private fun initPremium() {

        val nonConsumablesList = listOf("android.test.purchase")
        val subscriptionsList = listOf(Constants.monthlyProductId)
        val consumablesList = listOf(Constants.monthlyProductId)
        iapConnector = IapConnector(
            this,
            nonConsumablesList,
            subscriptionsList,
            consumablesList,
            Constants.billingKey,
            true
        )


        // The callbacks run when the billing connector reports results; only the purchase and
        // price callbacks change app state or the UI.
        iapConnector?.addSubscriptionListener(object : SubscriptionServiceListener {
            override fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo) {
                Log.e("TAG", "onSubscriptionRestored: -> $purchaseInfo")
            }

            override fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo) {
                // The status is saved before navigating, and finish then removes this screen so
                // Back from IndexActivity does not return to it.
                updateSubscriptionStatus(this@SubscriptionActivity, true)
                startActivity(Intent(this@SubscriptionActivity, IndexActivity::class.java))
                finish()
            }

            override fun onEmptyPurchasedList() {
                Log.d("TAG", "Empty List of purchasee")
            }

            override fun onPricesUpdated(iapKeyPrices: Map<String, DataWrappers.SkuDetails>) {
                Log.e("TAG", "onPricesUpdated: " + iapKeyPrices.size)
                Log.e("TAG", "onPricesUpdated: values  " + iapKeyPrices.values)
                // The price label changes only when the map contains the monthly id. For example,
                // a map with only some other key leaves the label as it was.
                for (productId in iapKeyPrices.keys) {
                    if (productId == Constants.monthlyProductId) {
                        binding.price.text =
                            iapKeyPrices[Constants.monthlyProductId]?.price + "/Monthly"
                    }
                }

            }
        })
    }

    override fun onBackPressed() {
        // When the extra is true, IndexActivity is started and this activity is not finished here;
        // otherwise the default back handling runs.
        if (intent.getBooleanExtra("FromSplash", false)) {
            startActivity(Intent(this, IndexActivity::class.java))
        } else {
            super.onBackPressed()
        }
    }
}
