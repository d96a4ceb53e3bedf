/*
 * Covers the language list, the permission screen and the paths from both to the home screen.
 * languages() reaches the language screen the way a user does, through the home screen's languages
 * entry. allow() presses the permission button, checks that all three permissions were requested,
 * and replays a result array into onRequestPermissionsResult. opensHome() is the shared final
 * check: the next started activity is IndexActivity and the source screen is finishing.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.IndexActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.LanguagesActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.PermissionActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.SplashScreen
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivityIndexBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivityLanguagesBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivityPermissionBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivitySplashScreenBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LanguagesTest : AppTest() {
    /**
     * Order matters here. allow() compares the requested list to this array element by element,
     * and the result array in the denied test lines up with it index by index.
     */
    private val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    private fun opensHome(from: Activity) {
        assertEquals(IndexActivity::class.java.name, nextStarted(from)?.component?.className)
        assertTrue(from.isFinishing)
    }

    private fun languages(): Pair<LanguagesActivity, ActivityLanguagesBinding> {
        val home = launch(IndexActivity::class.java)
        ActivityIndexBinding.bind(contentRoot(home)).appContent.include.languages.performClick()
        assertTrue(home.isFinishing)
        val screen = launch(LanguagesActivity::class.java, nextStarted(home)!!)
        return screen to ActivityLanguagesBinding.bind(contentRoot(screen))
    }

    private fun allow(screen: PermissionActivity, results: IntArray) {
        ActivityPermissionBinding.bind(contentRoot(screen)).allowBtn.performClick()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(perms.toList(), request.requestedPermissions.toList())
        // Drops one entry from the started-for-result queue, so the later read in the denied test
        // gets the settings launch rather than an earlier entry.
        shadowOf(screen).nextStartedActivityForResult
        screen.onRequestPermissionsResult(request.requestCode, perms, results)
    }

    @Test
    fun tapStoresAndHighlightsLanguageAndDoneAppliesItAndOpensHome() {
        val (screen, b) = languages()
        val list = b.languagesRecyclerView
        // The list must hold 22 rows; rows 1 and 2 are expected to carry the codes ar and bn.
        assertEquals(22, list.adapter!!.itemCount)
        // Reads a row's background colour. The cast to ColorDrawable means a row without a plain
        // colour background fails here.
        val colour = { i: Int -> (list.findViewHolderForAdapterPosition(i)!!.itemView.background as ColorDrawable).color }
        val pick = app.getColor(R.color.camIcon)
        // 3 - row picks the other of rows 1 and 2. After tapping row 1 the check falls on row 2,
        // and after tapping row 2 it falls on row 1, so a new selection must clear the previous
        // row's highlight.
        for ((row, code) in listOf(1 to "ar", 2 to "bn")) {
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            idle()
            // Each tap writes its code to LanguagePreference at once, before Done is pressed.
            assertEquals(code, app.getSharedPreferences("LanguagePreference", 0).getString(Constants.languageCode, null))
            assertEquals(pick, colour(row))
            assertEquals(app.getColor(R.color.white), colour(3 - row))
        }
        b.doneBtn.performClick()
        // Done applies the last stored code, bn, to the screen's configuration before going home.
        assertEquals("bn", screen.resources.configuration.locales[0].language)
        opensHome(screen)
    }

    @Test
    fun backOpensHome() {
        val (screen, b) = languages()
        b.languagesBackPress.performClick()
        opensHome(screen)
    }

    @Test
    fun permissionScreenFromSplashAllGrantedOpensHome() {
        val splash = launch(SplashScreen::class.java)
        ActivitySplashScreenBinding.bind(contentRoot(splash)).letStartBtn.performClick()
        val screen = launch(PermissionActivity::class.java, nextStarted(splash)!!)
        allow(screen, IntArray(3) { PackageManager.PERMISSION_GRANTED })
        opensHome(screen)
    }

    @Test
    fun deniedPermissionLeadsToSettingsAndReturnWithGrantOpensHome() {
        val screen = launch(PermissionActivity::class.java)
        // The results line up with perms: camera granted, read storage denied (-1 is
        // PERMISSION_DENIED), write granted. That single denial is what brings up the dialog
        // tapped next.
        allow(screen, intArrayOf(0, -1, 0))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button opens the app-details settings page for this package with request
        // code 100. The launch shows up in both the for-result queue and the plain started queue.
        val settings = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, nextStarted(screen)!!.action)
        assertEquals("package:" + app.packageName, settings.intent.dataString)
        assertEquals(100, settings.requestCode)
        // Both returns carry RESULT_CANCELED, and only the granted set changes between them. With
        // a permission still missing the screen stays open; once all three are granted, the same
        // return opens home.
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertFalse(screen.isFinishing)
        shadowOf(app).grantPermissions(*perms)
        shadowOf(screen).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        opensHome(screen)
    }
}
