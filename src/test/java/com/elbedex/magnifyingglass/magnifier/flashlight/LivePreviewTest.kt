/*
 * Runs the live magnifier against a back camera registered with Robolectric's CameraManager
 * shadow, which CameraX then finds and binds. addBackCamera() fills in the characteristics CameraX
 * reads, with the exposure range as the only setting a test can vary. The After hook shuts down
 * the per-process CameraX provider so each test discovers cameras afresh. The tests wait until the
 * activity holds a bound camera, then move sliders and press buttons and read torch, zoom and
 * exposure back from the camera info.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.util.Range
import android.util.Rational
import android.util.Size
import android.view.View
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.IndexActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.LivePreviewActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivityLivePreviewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.StreamConfigurationMapBuilder

class LivePreviewTest : AppTest() {
    /** The device's back camera, as Robolectric's camera shadows stand in for it. */
    private fun addBackCamera(exposureRange: Range<Int> = Range(-6, 6)) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        val c = shadowOf(characteristics)
        c.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
        c.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        c.set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        c.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        // With the default -6..6, the first test expects the slider bounds to match. The second
        // test passes 0..0, the range a camera reports when it has no exposure compensation.
        c.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, exposureRange)
        // With a step of 1/3 EV, compensation index 3 is one full EV.
        c.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, Rational(1, 3))
        // A max digital zoom of 8 sets the upper end of the zoom range that the linear zoom of 0.5
        // below is measured against.
        c.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8f)
        c.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        val sizes = StreamConfigurationMapBuilder.newBuilder()
        // Internal formats: BLOB (JPEG), YUV_420_888, IMPLEMENTATION_DEFINED (preview).
        for (format in intArrayOf(0x21, 0x23, 0x22)) for (size in arrayOf(Size(640, 480), Size(320, 240))) sizes.addOutputSize(format, size)
        c.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
        // The camera is registered under id 0 after its characteristics are complete, so CameraX
        // sees it fully described.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    /** CameraX keeps one provider per process, with the cameras it found; each test starts anew. */
    @After
    fun shutDownCameraX() {
        // get() blocks until the provider exists. shutdownAsync returns a future, and the test
        // waits on it so the next test finds no provider left over.
        val done = ProcessCameraProvider.getInstance(app).get().shutdownAsync()
        waitFor { done.isDone }
    }

    @Test
    fun homeCardOpensLiveMagnifierWhoseControlsReachTheCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        addBackCamera()
        val home = launch(IndexActivity::class.java)
        home.findViewById<View>(R.id.live_image_card).performClick()
        val live = launch(LivePreviewActivity::class.java, nextStarted(home)!!)
        // Binding completes asynchronously, so the test polls for the activity's camera before
        // touching any control.
        waitFor { live.camera != null }
        val camera = live.camera!!.cameraInfo
        val b = ActivityLivePreviewBinding.bind(contentRoot(live))
        assertEquals(-6f, b.exposureSlider.valueFrom)
        assertEquals(6f, b.exposureSlider.valueTo)
        assertFalse(b.flashBtn.isSelected)

        // The zoom slider is checked as CameraX linear zoom, which runs from 0 to 1, to within
        // 0.01.
        b.zoomSlider.value = 0.5f
        b.exposureSlider.value = 2.6f
        b.flashBtn.performClick()
        // Capture is pressed only to check that a takePicture call reaches ImageCapture, read from
        // its log tag.
        b.captureBtn.performClick()
        // The torch change is applied asynchronously, so the test waits for the button's selected
        // state before reading torchState.
        waitFor { b.flashBtn.isSelected }
        assertEquals(TorchState.ON, camera.torchState.value)
        assertEquals(0.5f, camera.zoomState.value!!.linearZoom, 0.01f)
        // The slider's value is rounded to a whole exposure index.
        assertEquals(3, camera.exposureState.exposureCompensationIndex)
        assertTrue(ShadowLog.getLogsForTag("ImageCapture").any { it.msg.startsWith("takePicture") })

        b.flashBtn.performClick()
        waitFor { !b.flashBtn.isSelected }
        assertEquals(TorchState.OFF, camera.torchState.value)
    }

    @Test
    fun cameraWithoutExposureCompensationLeavesSliderDrawableAndOff() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        addBackCamera(Range(0, 0))
        val live = launch(LivePreviewActivity::class.java)
        waitFor { live.camera != null }
        val slider = ActivityLivePreviewBinding.bind(contentRoot(live)).exposureSlider
        // Drawing is part of the check: with a 0..0 range the slider must still draw without error
        // and stay disabled.
        slider.draw(Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888)))
        assertFalse(slider.isEnabled)
    }
}
