/*
 * Lets the user pick an image through the system content picker and opens ImagePicker with the
 * chosen URI, while managing a native ad slot. The picker launcher is registered when the activity
 * is constructed. Tapping the select button disables it until the picker result comes back. A
 * connectivity observer calls showNativeAd whenever a connection is reported and no ad has loaded
 * yet. Going back resets the shared image picker ad counter.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.R
import com.elbedex.magnifyingglass.magnifier.flashlight.ads.refreshAd
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivityImageSelectBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.beGone
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.beVisible
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isAlreadyPurchased
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isInternetAvailable
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.CheckConnection
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.Constants
import com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig.RemoteClient

class SelectImageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImageSelectBinding
    /**
     * Set only by refreshAd's callback, so a failed load leaves it false and the next connected
     * report tries again.
     */
    var nativeLoaded = false

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started.
     */
    private val getContent: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            binding.seletImageBtn.isClickable = true
            if (uri == null) {
                Toast.makeText(
                    this@SelectImageActivity,
                    "Please select Image from Gallery",
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                val intent = Intent(this@SelectImageActivity, ImagePicker::class.java)
                // The URI is passed as a string, so the receiving screen has to parse it back.
                intent.putExtra("imageUri", uri.toString())
                startActivity(intent)
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Hides the empty slot at start when offline; showNativeAd makes it visible again once the
        // observer reports a connection.
        if (!isInternetAvailable(this)) {
            binding.selectImageNativeAd.apply {
                adFrameLayout.beGone()
                shimmerContainerSetting.beGone()
            }
        }

        // This can fire on every connectivity change, and the nativeLoaded guard stops reloading
        // after a successful ad.
        CheckConnection(application).observe(this) { isConnected ->
            if (isConnected && !nativeLoaded) {
                showNativeAd()
            }
        }

        binding.seletImageBtn.setOnClickListener {
            Log.d("eswsdsds", "onCreate: selectimafgggg")
            // Blocks a second launch while the picker is still open.
            binding.seletImageBtn.isClickable = false
            getContent.launch("image/*")
        }
        binding.addImageBackPress.setOnClickListener {
            onBackPressed()
        }
    }

    private fun showNativeAd() {
        binding.selectImageNativeAd.apply {
            adFrameLayout.beVisible()
            shimmerContainerSetting.beVisible()
        }

        // The slot stays only if the remote flag is exactly true; null settings or false hide it,
        // as do being offline and a completed purchase.
        if (RemoteClient.remoteAdSettings?.imageMagnifierNativeId?.value == true) {
            if (!isInternetAvailable(this)) {
                binding.selectImageNativeAd.adFrameLayout.beGone()
                binding.selectImageNativeAd.shimmerContainerSetting.beGone()
            } else if (isAlreadyPurchased(this)) {
                binding.selectImageNativeAd.adFrameLayout.beGone()
                binding.selectImageNativeAd.shimmerContainerSetting.beGone()
            } else {
                refreshAd(
                    this,
                    binding.selectImageNativeAd.shimmerContainerSetting,
                    R.layout.native_ad_medium,
                    binding.selectImageNativeAd.adFrameLayout,
                    resources.getString(R.string.admob_native_image_magnifier),
                    { success -> nativeLoaded = success }
                )
            }
        } else {
            binding.selectImageNativeAd.adFrameLayout.beGone()
            binding.selectImageNativeAd.shimmerContainerSetting.beGone()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, for both the system back action and the toolbar
        // back button.
        Constants.imagePickerAdCounter = 0
    }
}
