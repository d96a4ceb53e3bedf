/*
 * Base class that AppPartsTest, ConnectionTest and HomeTest extend. It runs under Robolectric,
 * restores static app state before each test, and offers helpers to fake connectivity, premium
 * status and remote config, and to drive the main looper. setOnline only changes what
 * ConnectivityManager reports; registered callbacks learn of the change only when announceNetwork
 * invokes them. The remote config system property is cleared both before and after every test.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.aemerse.iap.IapConnector
import com.elbedex.magnifyingglass.magnifier.flashlight.ads.OpenApp
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.updateSubscriptionStatus
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.Constants
import com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig.RemoteClient
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File

/** What the tests share: the app's process-wide state reset, network, premium and remote config. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * A getter, so each access reads the application Robolectric created for the current test.
     */
    val app get() = RuntimeEnvironment.getApplication()
    private val cm get() = app.getSystemService(ConnectivityManager::class.java)

    @Before
    fun resetAppState() {
        // These fields live in static or object state that outlives an activity. Each is returned
        // to its starting value so results of one test don't carry into the next.
        RemoteClient.remoteAdSettings = null
        OpenApp.shouldShowOpenApp = false
        OpenApp.isShowingAd = false
        OpenApp.isInterstitialShown = false
        GlobalApplication.appOpen = null
        IapConnector.reset()
        Constants.storeImagesAdCounter = 0
        System.clearProperty("remote.config.file")
        // Every test starts online; a test that needs to be offline calls setOnline(false) itself.
        setOnline(true)
    }

    @After
    fun clearConfig() {
        System.clearProperty("remote.config.file")
    }

    /** Online is an active Wi-Fi network; offline is no active network. */
    fun setOnline(online: Boolean) {
        if (online) {
            // An active network is created only when none exists, so repeated calls keep the same
            // network object. Wi-Fi capabilities are then attached to it.
            if (cm.activeNetwork == null) shadowOf(cm).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        } else {
            // Clearing the active network info is the offline state. announceNetwork then falls
            // back to a network created with id 1.
            shadowOf(cm).setActiveNetworkInfo(null)
        }
    }

    /** Tells the registered network callbacks (CheckConnection's) that a network came or went. */
    fun announceNetwork(available: Boolean) {
        // Callbacks need a Network even when offline, so one with id 1 is created when there is no
        // active network.
        val network = cm.activeNetwork ?: ShadowNetwork.newInstance(1)
        // toList copies the callbacks first, so a callback that registers or unregisters during
        // dispatch does not alter the list being walked. idle then runs what the callbacks posted.
        shadowOf(cm).networkCallbacks.toList().forEach { if (available) it.onAvailable(network) else it.onLost(network) }
        idle()
    }

    fun setPremium(premium: Boolean) = updateSubscriptionStatus(app, premium)

    /** Serves these remote ad flags (AdsRemoteConfigModel keys) through the Remote Config file. */
    fun serveRemoteFlags(vararg flags: Pair<String, Boolean>) {
        // Example: serveRemoteFlags("AppOpenId" to true) gives {"AppOpenId":{"value":true}}, and
        // the file holds that object under the app's remote_topic string as key. Several flags are
        // joined with commas inside the braces.
        val json = flags.joinToString(",", "{", "}") { "\"${it.first}\":{\"value\":${it.second}}" }
        val file = File.createTempFile("remote", ".json").apply { deleteOnExit() }
        file.writeText("{\"" + app.getString(R.string.remote_topic) + "\":" + json + "}")
        // Setting the property is what points remote config at this file. Both resetAppState and
        // clearConfig remove it again.
        System.setProperty("remote.config.file", file.path)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits at most 5 s for work on real background threads (CameraX, Glide, Dispatchers.IO). */
    fun waitFor(condition: () -> Boolean) {
        // 50 checks with a 100 ms sleep between them give the 5 s limit. Each round idles the main
        // looper, so results posted back from background threads get delivered. The final
        // assertTrue fails the test if the condition is still false.
        repeat(50) { if (condition()) return; idle(); Thread.sleep(100) }
        assertTrue(condition())
    }

    fun writeTinyPng(file: File) = file.apply {
        // mkdirs lets callers pass a file in a new directory. The content is a 40 by 30 ARGB
        // bitmap written as PNG, whose lossless encoder ignores the quality of 100.
        parentFile?.mkdirs()
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /** The root of the activity's own layout, for binding it again in a test. */
    fun contentRoot(activity: Activity): View = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * Returns the next started intent and removes it from the queue, so successive calls see
     * successive launches; returns null when none is left.
     */
    fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity
}
