/*
 * Tests the splash screen in four areas. The start button appears only after a delay, and where it
 * leads depends on granted permissions or a stored permission flag. Remote ad flags decide which
 * ads are requested. The billing connection keeps the premium flag in line with restored
 * purchases. The remote settings and the app-open ad are held in static fields, so the ad test
 * clears them before each pass.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight

import android.Manifest
import android.os.Looper
import android.view.View
import com.aemerse.iap.DataWrappers
import com.aemerse.iap.IapConnector
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.IndexActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.PermissionActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.SplashScreen
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivitySplashScreenBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isAlreadyPurchased
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.Constants
import com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig.RemoteClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SplashTest : AppTest() {
    private fun binding(splash: SplashScreen) = ActivitySplashScreenBinding.bind(contentRoot(splash))

    @Test
    fun startButtonShowsAfterDelayAndOpensHomeWithPermissions() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = launch(SplashScreen::class.java)
        val b = binding(splash)
        assertEquals(View.INVISIBLE, b.letStartBtn.visibility)
        // The button is invisible at launch and must be visible after 7600 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7600))
        assertEquals(View.VISIBLE, b.letStartBtn.visibility)
        b.letStartBtn.performClick()
        assertEquals(IndexActivity::class.java.name, nextStarted(splash)?.component?.className)
    }

    @Test
    fun withoutPermissionsOpensPermissionScreen() {
        val splash = launch(SplashScreen::class.java)
        binding(splash).letStartBtn.performClick()
        assertEquals(PermissionActivity::class.java.name, nextStarted(splash)?.component?.className)
    }

    @Test
    fun storedPermissionFlagOpensHomeOnlineOrNotAndStartAppliesStoredLanguage() {
        // A stored permission flag alone is enough to go home, without the runtime permissions
        // being granted.
        app.getSharedPreferences("LanguagePreference", 0).edit()
            .putBoolean(Constants.permission, true).putString(Constants.languageCode, "fr").commit()
        val splash = launch(SplashScreen::class.java)
        // Read on each call, because the configuration only changes after start is pressed.
        val lang = { splash.resources.configuration.locales[0].language }
        assertNotEquals("fr", lang())
        // Home must open whether online or offline, each time after two seconds of looper time.
        for (online in listOf(true, false)) {
            setOnline(online)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            binding(splash).letStartBtn.performClick()
            assertEquals(IndexActivity::class.java.name, nextStarted(splash)?.component?.className)
        }
        assertEquals("fr", lang())
    }

    @Test
    fun remoteFlagsDecideWhichAdsAreRequested() {
        for (on in listOf(true, false)) {
            RemoteClient.remoteAdSettings = null
            GlobalApplication.appOpen = null
            serveRemoteFlags("AppOpenId" to on, "SplashNativeId" to on)
            val splash = Robolectric.buildActivity(SplashScreen::class.java).create().get()
            // Runs main-looper tasks one at a time, at most nine, and stops as soon as the remote
            // settings arrive. The ad views are then checked in that state, before idle() drains
            // the rest.
            repeat(9) { if (RemoteClient.remoteAdSettings == null) shadowOf(Looper.getMainLooper()).runOneTask() }
            val native = binding(splash).nativeLayout
            // With the flags on, an app-open ad exists and the native shimmer and frame show; with
            // them off, neither appears.
            assertEquals(on, GlobalApplication.appOpen != null)
            assertEquals(on, native.shimmerContainerSetting.visibility == View.VISIBLE)
            assertEquals(on, native.adFrame.visibility == View.VISIBLE)
            idle()
            // After the looper is drained, the shimmer is hidden in both passes.
            assertEquals(View.GONE, native.shimmerContainerSetting.visibility)
        }
    }

    @Test
    fun offlineOrPremiumHidesNativeAndFetchesNothing() {
        serveRemoteFlags("SplashNativeId" to true)
        for (premium in listOf(true, false)) {
            // Online and premium change together here. The first pass is online and premium, the
            // second offline and not premium. Both must fetch no remote settings and must hide the
            // native layout.
            setOnline(premium)
            setPremium(premium)
            val native = binding(launch(SplashScreen::class.java)).nativeLayout
            assertNull(RemoteClient.remoteAdSettings)
            assertEquals(View.GONE, native.shimmerContainerSetting.visibility)
            assertEquals(View.GONE, native.adFrame.visibility)
        }
    }

    @Test
    fun billingKeepsPremiumInStepWithTheStore() {
        // Premium set locally without a matching restored purchase is cleared when the splash
        // screen connects to billing. A restored monthly purchase sets it again.
        setPremium(true)
        launch(SplashScreen::class.java)
        assertFalse(isAlreadyPurchased(app))
        IapConnector.deliverRestore(DataWrappers.PurchaseInfo(Constants.monthlyProductId))
        assertTrue(isAlreadyPurchased(app))
    }
}
