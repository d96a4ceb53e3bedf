/*
 * Drives the image-picking flow under Robolectric. pick() opens the selection screen, taps its
 * button and checks the outgoing request for any image. It then answers either with a chosen
 * picture or with a cancellation, and returns whatever activity the result handling starts next.
 * The success test passes that intent to the magnifier screen and checks that its zoom slider
 * scales the shown image. The cancel test checks the toast and that nothing opens.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.ImagePicker
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.SelectImageActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivityImagePickerBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivityImageSelectBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

class ImageTest : AppTest() {
    /**
     * A null data intent stands for a cancelled pick and is answered with RESULT_CANCELED; any
     * other intent gets RESULT_OK. The button must be unclickable while the request is out and
     * clickable again once the result is handled.
     */
    private fun pick(data: Intent?): Intent? {
        val select = launch(SelectImageActivity::class.java)
        val button = ActivityImageSelectBinding.bind(contentRoot(select)).seletImageBtn
        button.performClick()
        assertFalse(button.isClickable)
        val request = shadowOf(select).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        assertEquals("image/*", request.type)
        // Takes the picker launch off the plain started-activity queue as well, so the nextStarted
        // at the end sees only what the result handling starts.
        nextStarted(select)
        shadowOf(select).receiveResult(request, if (data == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        idle()
        assertTrue(button.isClickable)
        return nextStarted(select)
    }

    @Test
    fun pickedPictureOpensMagnifierThatShowsAndZoomsIt() {
        val uri = Uri.fromFile(writeTinyPng(File(app.cacheDir, "pick.png")))
        val opened = pick(Intent().setData(uri))!!
        assertEquals(ImagePicker::class.java.name, opened.component?.className)
        assertEquals(uri.toString(), opened.getStringExtra("imageUri"))
        val b = ActivityImagePickerBinding.bind(contentRoot(launch(ImagePicker::class.java, opened)))
        waitFor { b.pickedImage.drawable != null }
        // Slider value 3 must give scaleX and scaleY of 3, so the slider value is used directly as
        // the scale factor.
        b.zoomSlider.value = 3f
        assertEquals(3f, b.pickedImage.scaleX)
        assertEquals(3f, b.pickedImage.scaleY)
    }

    @Test
    fun cancelledPickAsksForImageAndStartsNothing() {
        assertNull(pick(null))
        assertEquals("Please select Image from Gallery", ShadowToast.getTextOfLatestToast())
    }
}
