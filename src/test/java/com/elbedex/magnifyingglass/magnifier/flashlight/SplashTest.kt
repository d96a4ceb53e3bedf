package com.elbedex.magnifyingglass.magnifier.flashlight

import android.Manifest
import android.os.Looper
import android.view.View
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.IndexActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.PermissionActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.SplashScreen
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivitySplashScreenBinding
import org.junit.Assert.assertEquals
import org.junit.Test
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
}
