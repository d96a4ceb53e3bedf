/*
 * Exercises app pieces outside the main screens under Robolectric. The tests cover push messages
 * becoming notifications or stored preferences, when the app-open ad is requested on return, how
 * native and interstitial ads behave when loading fails, and the loading dialog's double-tap
 * handling. Each test starts from AppTest's reset state and drives the main looper by hand, so
 * assertions can sit between posting work and running it.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.ImagePicker
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivityImagePickerBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig.AdsRemoteConfigModel
import com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig.RemoteClient
import android.os.Bundle
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.IndexActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.ads.InterstitialAdMain
import com.elbedex.magnifyingglass.magnifier.flashlight.ads.OpenApp
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.showInterstitialAd
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.Constants
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.SharedPref
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.SplashScreen
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.MyFirebaseInstanceIdService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import com.google.firebase.messaging.RemoteMessage

class AppPartsTest : AppTest() {
    @Test
    fun pushMessagePostsNotificationThatOpensSplash() {
        // The gcm.n keys make RemoteMessage build a notification part whose body is this text.
        val message = Bundle().apply {
            putString("from", "100000000000")
            putString("gcm.n.e", "1")
            putString("gcm.n.body", "A new magnifier mode")
        }
        val service = Robolectric.buildService(MyFirebaseInstanceIdService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(message))
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // single() fails unless exactly one notification was posted. Its pending intent must
        // target SplashScreen, so tapping the notification opens the splash.
        val n = manager.allNotifications.single()
        assertEquals("A new magnifier mode", shadowOf(n).contentText)
        assertEquals(SplashScreen::class.java.name, shadowOf(n.contentIntent).savedIntent.component?.className)
        // A data-only message has no notification part and still posts one.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("from", "100000000000"); putString("body", "data") }))
        // After the data-only message the manager still holds exactly one notification, and its
        // text is null. So the second posting took the first one's place instead of adding a
        // second entry.
        assertNull(shadowOf(manager.allNotifications.single()).contentText)
    }

    @Test
    fun receiverStoresMessageWithBodyAndClearsFlagWithout() {
        val pref = SharedPref(app)
        // The broadcast carries the RECEIVE action with plain extras. idle() then runs the
        // receiver's work queued on the main looper before the preferences are read.
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "News").putExtra("body", "Hello"))
        idle()
        assertTrue(pref.getBoolean(Constants.Notification, false))
        assertEquals("News", pref.getString(Constants.NotificationTitle, null))
        assertEquals("Hello", pref.getString(Constants.NotificationBody, null))
        // With no image extra, the stored image is the text "null", not a missing key.
        assertEquals("null", pref.getString(Constants.NotificationImage, null))
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Silent"))
        idle()
        // Passing true as the default proves false was actually written: a message without a body
        // clears the flag rather than leaving it unset.
        assertFalse(pref.getBoolean(Constants.Notification, true))
    }

    @Test
    fun appOpenAdIsAskedForOnReturnOnlyWithoutInterstitialOrPremium() {
        serveRemoteFlags("AppOpenId" to true)
        // pause().stop() sends the splash to the background. After idle, GlobalApplication.appOpen
        // must be set, given the remote flag served above.
        Robolectric.buildActivity(SplashScreen::class.java).setup().pause().stop()
        idle()
        assertNotNull(GlobalApplication.appOpen)
        val home = Robolectric.buildActivity(IndexActivity::class.java).setup()
        // Uses the number of new OpenApp log lines during one stop/start cycle of home as the
        // number of requests made.
        fun requestsOnReturn(): Int {
            val before = ShadowLog.getLogsForTag("OpenApp").size
            home.pause().stop().start().resume()
            idle()
            return ShadowLog.getLogsForTag("OpenApp").size - before
        }
        assertEquals(1, requestsOnReturn())
        // The same return cycle is run with an interstitial flagged as showing, and then with
        // premium bought. Both must yield zero new requests.
        OpenApp.isInterstitialShown = true
        assertEquals(0, requestsOnReturn())
        OpenApp.isInterstitialShown = false
        setPremium(true)
        assertEquals(0, requestsOnReturn())
    }

    @Test
    fun failedNativeAdHidesShimmerAndFrameAndRetriesOnNextConnection() {
        // A default AdsRemoteConfigModel is used as the remote settings here; with it, the picker
        // shows the shimmer when a network arrives, as the assertions below show.
        RemoteClient.remoteAdSettings = AdsRemoteConfigModel()
        val picker = launch(ImagePicker::class.java, Intent(app, ImagePicker::class.java).putExtra("imageUri", "file:///none.png"))
        val ad = ActivityImagePickerBinding.bind(contentRoot(picker)).imagePickerNativeAd
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Two rounds prove the retry. Each network announcement shows the shimmer for one
        // main-looper task, and once the queue drains, the failed load leaves the shimmer and the
        // frame GONE again.
        repeat(2) {
            shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
            // runOneTask runs only the first queued task, so the visible shimmer can be checked
            // before the rest of the load's work runs.
            shadowOf(Looper.getMainLooper()).runOneTask()
            assertEquals(View.VISIBLE, ad.shimmerContainerSetting.visibility)
            idle()
            assertEquals(View.GONE, ad.shimmerContainerSetting.visibility)
            assertEquals(View.GONE, ad.adFrame.visibility)
        }
        setPremium(true)
        announceNetwork(true)
        // With premium set, a new network only hides the whole ad block.
        assertEquals(View.GONE, ad.adFrameLayout.visibility)
    }

    @Test
    fun secondTapWithinTwoSecondsReplacesLoadingDialogWithoutOrphaningIt() {
        val home = launch(IndexActivity::class.java)
        var actions = 0
        // Both calls come at the same moment of looper time, well inside two seconds. The second
        // must dismiss the first dialog rather than leave it showing.
        showInterstitialAd(home) { actions++ }
        val first = ShadowDialog.getLatestDialog()
        showInterstitialAd(home) { actions++ }
        assertFalse(first.isShowing)
        // Advancing 3 seconds lets the delayed work run. Afterwards no dialog remains visible, and
        // the action has run once, not twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(1, actions)
    }

    @Test
    fun failedInterstitialLoadRunsPendingCloseActionOnlyWhenNoAdIsOnScreen() {
        RemoteClient.remoteAdSettings = AdsRemoteConfigModel()
        var closed = 0
        // Runs once with an interstitial marked on screen and once without. closed accumulates, so
        // the expected totals are 0 after the first pass and 1 after the second.
        for (onScreen in listOf(true, false)) {
            InterstitialAdMain.onCloseCallback = { closed++ }
            OpenApp.isInterstitialShown = onScreen
            InterstitialAdMain.getInstance().loadMainInterstitialAd(app)
            idle()
            // A failed load leaves isInterstitialShown as it was.
            assertEquals(onScreen, OpenApp.isInterstitialShown)
            assertEquals(if (onScreen) 0 else 1, closed)
            // Clearing the callback keeps one pass from affecting the next pass or a later test.
            InterstitialAdMain.onCloseCallback = null
        }
    }
}
