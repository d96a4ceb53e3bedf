package com.elbedex.magnifyingglass.magnifier.flashlight.activities

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.elbedex.magnifyingglass.magnifier.flashlight.R
import com.elbedex.magnifyingglass.magnifier.flashlight.ads.showNativeAdWhenOnline
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivityImagePickerBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig.RemoteClient

/**
 * The image magnifier: shows the picture picked in SelectImageActivity, magnified by the slider.
 */
class ImagePicker : AppCompatActivity() {
    private lateinit var binding: ActivityImagePickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.imagePickerNativeAd.showNativeAdWhenOnline(this, { RemoteClient.remoteAdSettings?.imageMagnifierResultNativeId?.value },
            getString(R.string.admob_native_image_magnifier_result))

        Glide.with(this).load(Uri.parse(intent.getStringExtra("imageUri"))).into(binding.pickedImage)
        binding.zoomSlider.addOnChangeListener { _, value, _ ->
            binding.pickedImage.scaleX = value
            binding.pickedImage.scaleY = value
        }
        binding.pickerBackPress.setOnClickListener {
            onBackPressed()
        }
    }
}
