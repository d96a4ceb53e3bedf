/*
 * Drives the home screen IndexActivity through its binding: feature cards, subscribe button,
 * drawer menu, back handling, native ad and rating sheet. Each test calls open() to launch a fresh
 * activity and rebind b. It reads launched screens with started(), which consumes one started
 * intent per call. settle() advances time before drawer state is checked.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import androidx.core.view.GravityCompat
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.IndexActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.LivePreviewActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.SelectImageActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.StoreImagesActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.SubscriptionActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivityIndexBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig.AdsRemoteConfigModel
import com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig.RemoteAdDetails
import com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig.RemoteClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class HomeTest : AppTest() {
    private lateinit var home: IndexActivity
    private lateinit var b: ActivityIndexBinding

    private fun open() {
        home = launch(IndexActivity::class.java)
        b = ActivityIndexBinding.bind(contentRoot(home))
    }

    private fun started() = nextStarted(home)?.component?.className

    /**
     * performIdentifierAction runs the menu item's handler as if it were tapped. idle then runs
     * what the handler posted.
     */
    private fun pick(id: Int) = b.navigation.menu.performIdentifierAction(id, 0).also { idle() }

    private fun drawerOpen() = b.drawer.isDrawerOpen(GravityCompat.START)

    /**
     * Advances looper time by a second and calls computeScroll so the drawer finishes its slide
     * before isDrawerOpen is read.
     */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        b.drawer.computeScroll()
        idle()
    }

    @Test
    fun cardsOpenTheirScreensOnEveryTapOnlineOrNot() {
        open()
        val cards = mapOf(b.appContent.liveImageCard to LivePreviewActivity::class.java,
            b.appContent.imageMagnifierCard to SelectImageActivity::class.java,
            b.appContent.saveFileCard to StoreImagesActivity::class.java)
        for (online in listOf(true, false)) {
            setOnline(online)
            // Each card is tapped twice, both online and offline. Because started() consumes the
            // intent, the second tap must start its screen again.
            for ((card, screen) in cards) repeat(2) {
                card.performClick()
                assertEquals(screen.name, started())
            }
        }
    }

    @Test
    fun subscribeButtonShowsOnlyToUnpaidAndOpensSubscription() {
        open()
        // Before purchase the toolbar shows subscribe. After setPremium(true) a newly opened home
        // hides it, so the check calls open() again rather than reusing the old activity.
        assertEquals(View.VISIBLE, b.appContent.include.subscribe.visibility)
        b.appContent.include.subscribe.performClick()
        assertEquals(SubscriptionActivity::class.java.name, started())
        setPremium(true)
        open()
        assertEquals(View.GONE, b.appContent.include.subscribe.visibility)
    }

    @Test
    fun homeNativeAdFollowsRemoteFlagAndShowsNoneAfterPurchase() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Cases are (remote flag, premium). Only the first case, flag on without premium, may show
        // the ad block and the shimmer; flag off or premium keeps both hidden.
        for ((on, premium) in listOf(true to false, false to false, true to true)) {
            RemoteClient.remoteAdSettings = AdsRemoteConfigModel(indexNativeId = RemoteAdDetails(on))
            setPremium(premium)
            open()
            val ad = b.appContent.homeNativeAd
            val callbacks = shadowOf(cm).networkCallbacks
            callbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
            // One task is run per registered callback, so each callback's posted work runs before
            // the first check while later loading work waits. The final idle lets that work finish
            // and the shimmer disappear in every case.
            repeat(callbacks.size) { shadowOf(Looper.getMainLooper()).runOneTask() }
            assertEquals(on && !premium, ad.shimmerContainerSetting.visibility == View.VISIBLE)
            assertEquals(on && !premium, ad.adFrameLayout.visibility == View.VISIBLE)
            idle()
            assertEquals(View.GONE, ad.shimmerContainerSetting.visibility)
        }
    }

    @Test
    fun backClosesDrawerFirstThenExitSheetYesFinishesTask() {
        open()
        b.appContent.include.menuBtn.performClick()
        settle()
        assertTrue(drawerOpen())
        // The first back only closes the open drawer and shows no dialog. The second back opens
        // the exit sheet, whose yes button finishes the activity.
        home.onBackPressed()
        settle()
        assertFalse(drawerOpen())
        assertNull(ShadowDialog.getLatestDialog())
        home.onBackPressed()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        sheet.findViewById<View>(R.id.exitYesBtn).performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun drawerItemsOpenScreensAndShareOffersStoreLink() {
        open()
        for ((id, screen) in mapOf(R.id.AddImageActivity to SelectImageActivity::class.java,
                R.id.livePreviewActivity to LivePreviewActivity::class.java, R.id.storeImages to StoreImagesActivity::class.java)) {
            pick(id)
            assertEquals(screen.name, started())
        }
        b.appContent.include.menuBtn.performClick()
        settle()
        // With the drawer open, the home item closes it instead of starting a screen.
        pick(R.id.home)
        settle()
        assertFalse(drawerOpen())
        pick(R.id.share)
        val chooser = nextStarted(home)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share chooser wraps an intent whose text holds the store details link built from
        // this package name.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=" + app.packageName))
    }

    @Test
    fun ratingAboveFourGoesToStoreOtherwiseToFeedbackMail() {
        open()
        // 5 stars is above four and sends a store intent for the package. 4 is not, so it sends a
        // chooser wrapping an email intent. Either way, the sheet closes on submit.
        for (stars in listOf(5f, 4f)) {
            pick(R.id.rateUs)
            val sheet = ShadowDialog.getLatestDialog()
            sheet.findViewById<RatingBar>(R.id.pdfRatingBar).rating = stars
            sheet.findViewById<View>(R.id.lib_rate_button).performClick()
            assertFalse(sheet.isShowing)
            val sent = nextStarted(home)!!
            if (stars > 4) assertEquals("market://details?id=" + app.packageName, sent.dataString)
            else assertEquals("feedback@support.example", sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        }
    }
}
