/*
 * Tests the subscription screen against a billing connector whose prices and purchases the test
 * delivers by hand. paywall() opens the screen with the FromSplash extra, which decides where
 * closing leads. The cases are the price label, a completed purchase, a subscribe tap with no
 * purchase, and closing.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight

import android.content.Intent
import com.aemerse.iap.DataWrappers
import com.aemerse.iap.IapConnector
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.IndexActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.SubscriptionActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isAlreadyPurchased
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SubscriptionTest : AppTest() {
    private val home = IndexActivity::class.java.name

    private fun paywall(fromSplash: Boolean = false) =
        launch(SubscriptionActivity::class.java, Intent(app, SubscriptionActivity::class.java).putExtra("FromSplash", fromSplash))

    @Test
    fun monthlyPriceShowsPerMonth() {
        val b = paywall().binding
        // Only the monthly product's price is shown, with /Monthly appended: $2.99 becomes
        // $2.99/Monthly, and the other product's price is ignored.
        IapConnector.deliverPrices(mapOf(Constants.monthlyProductId to DataWrappers.SkuDetails("\$2.99"), "other" to DataWrappers.SkuDetails("\$9.99")))
        assertEquals("\$2.99/Monthly", b.price.text.toString())
    }

    @Test
    fun purchaseMakesUserPremiumAndOpensHome() {
        val paywall = paywall()
        // A delivered monthly purchase marks the user premium and replaces the paywall with home.
        IapConnector.deliverPurchase(DataWrappers.PurchaseInfo(Constants.monthlyProductId))
        idle()
        assertTrue(app.isAlreadyPurchased())
        assertEquals(home, nextStarted(paywall)?.component?.className)
        assertTrue(paywall.isFinishing)
    }

    @Test
    fun subscribeButtonAloneBuysNothing() {
        val paywall = paywall()
        // The tap alone must not change premium state or navigate; the purchase counts only once
        // the connector reports it.
        paywall.binding.subscribeButton.performClick()
        idle()
        assertFalse(app.isAlreadyPurchased())
        assertNull(nextStarted(paywall))
        assertFalse(paywall.isFinishing)
    }

    @Test
    fun backOpensHomeOnlyWhenComingFromSplash() {
        // Coming from splash, close starts home; otherwise it only finishes the screen.
        val fromSplash = paywall(true)
        fromSplash.binding.crossSubscription.performClick()
        assertEquals(home, nextStarted(fromSplash)?.component?.className)
        val other = paywall()
        other.binding.crossSubscription.performClick()
        assertNull(nextStarted(other))
        assertTrue(other.isFinishing)
    }
}
