/*
 * Checks CheckConnection as LiveData of connectivity, and checks how ViewImageActivity's native ad
 * reacts when a connection arrives. The first test drives the network callbacks directly and reads
 * the emitted values through a forever observer. The second flips the fake network and premium
 * state and reads visibility from a fresh binding over the activity's root.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.Observer
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.ViewImageActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivityViewImageBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.CheckConnection
import com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig.AdsRemoteConfigModel
import com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig.RemoteClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

class ConnectionTest : AppTest() {
    private val cm get() = app.getSystemService(ConnectivityManager::class.java)

    @Test
    fun emitsTrueOnNetworkAndFalseOnLossWhileObserved() {
        val seen = mutableListOf<Boolean>()
        val observer = Observer<Boolean> { seen += it }
        val connection = CheckConnection(app)
        // observeForever makes the LiveData active, and its network callback then receives what
        // announceNetwork sends.
        connection.observeForever(observer)
        announceNetwork(true)
        announceNetwork(false)
        assertEquals(listOf(true, false), seen)
        // Losing Wi-Fi while cellular stays connected leaves the device online.
        val wifi = ShadowNetwork.newInstance(1)
        val cellular = ShadowNetwork.newInstance(2)
        // Two networks come up and only Wi-Fi is lost. The last emitted value must still be true
        // because cellular remains.
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(wifi); it.onAvailable(cellular); it.onLost(wifi) }
        idle()
        assertEquals(true, seen.last())
        connection.removeObserver(observer)
        // Removing the last observer must unregister the callback, leaving none behind.
        assertTrue(shadowOf(cm).networkCallbacks.isEmpty())
    }

    @Test
    fun viewerLoadsNativeAdWhenConnectionArrivesAndRetriesLater() {
        RemoteClient.remoteAdSettings = AdsRemoteConfigModel()
        setOnline(false)
        val viewer = launch(ViewImageActivity::class.java, Intent(app, ViewImageActivity::class.java).putExtra("key1", ""))
        val ad = ActivityViewImageBinding.bind(contentRoot(viewer)).viewImageNativeAd
        // Launched offline, the viewer hides its whole ad block.
        assertEquals(View.GONE, ad.adFrameLayout.visibility)
        setOnline(true)
        announceNetwork(true)
        // Once a network is announced, the block shows. With the default settings the load fails:
        // the shimmer and the frame end GONE, and nativeLoaded stays false.
        assertEquals(View.VISIBLE, ad.adFrameLayout.visibility)
        assertEquals(View.GONE, ad.shimmerContainerSetting.visibility)
        assertEquals(View.GONE, ad.adFrame.visibility)
        assertFalse(viewer.nativeLoaded)
        setPremium(true)
        announceNetwork(true)
        // After purchase, a further connection hides the block entirely.
        assertEquals(View.GONE, ad.adFrameLayout.visibility)
    }
}
