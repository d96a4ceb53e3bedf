/*
 * Shows one saved image whose file path arrives in the "key1" extra, and lets the user delete it
 * or share it through a chooser. A connectivity LiveData calls showNativeAd on each change until
 * an ad reports it has loaded, and nativeLoaded records that result. The shareIntentOpen flag is
 * set when the chooser starts and is cleared in onActivityResult. Deleting and going back both
 * finish this screen and open StoreImagesActivity.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.elbedex.magnifyingglass.magnifier.flashlight.R
import com.elbedex.magnifyingglass.magnifier.flashlight.ads.refreshAd
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivityViewImageBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.beGone
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.beVisible
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isAlreadyPurchased
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isInternetAvailable
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.CheckConnection
import com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig.RemoteClient
import java.io.File

class ViewImageActivity : AppCompatActivity() {
    lateinit var binding: ActivityViewImageBinding
    /**
     * This is assigned in onCreate. If the extra is absent, getStringExtra returns null, and
     * toString turns that into the literal text "null".
     */
    lateinit var path: String
    var shareIntentOpen = false
    /**
     * onActivityResult matches against this code, so it only reacts to the share chooser.
     */
    val REQUEST_CODE_SHARE = 123
    /**
     * This is set from the refreshAd callback. While it is false, every later connectivity change
     * tries to load the ad again.
     */
    var nativeLoaded=false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The ad containers are hidden at once when offline; the observer below can show them
        // again when the connection returns.
        if (!isInternetAvailable(this)) {
            binding.viewImageNativeAd.adFrameLayout.beGone()
            binding.viewImageNativeAd.shimmerContainerSetting.beGone()

        }
        // The observer is bound to this activity's lifecycle and runs on every connectivity value
        // it delivers.
        CheckConnection(application).observe(this) { isConnected ->
            if (isConnected && !nativeLoaded) {
                showNativeAd()
            }
        }

        path = intent.getStringExtra("key1").toString()
        Log.d("TAG1", "onCreate:  $path")
        Glide.with(this).load(path).into(binding.capturedImageView)

        binding.viewImageBackpress.setOnClickListener {
            onBackPressed()
        }

        binding.deleteCapturedImage.setOnClickListener {
            exitDialogue()
        }
        // Blocks repeat taps while the chooser is open. shareImage sets the flag once the chooser
        // starts, and it is cleared only when the chooser returns RESULT_CANCELED in onActivityResult.
        binding.shareFileBtn.setOnClickListener {
            if (!shareIntentOpen) {
                shareImage()
            }

        }


    }

    fun exitDialogue() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.delete_dialogue)

        // Both lookups are nullable, so a layout without these ids leaves that button without a
        // handler.
        val yesBtn = dialog.findViewById<Button>(R.id.yesBtn)
        val noBtn = dialog.findViewById<Button>(R.id.noBtn)
        yesBtn?.setOnClickListener {
            dialog.dismiss()

            deleteItem()
            // deleteItem has already gone back to the list when the file was there.
            if (!isFinishing) {
                // finish runs before the new activity starts, so this screen is not kept
                // underneath the list.
                finish()
                startActivity(Intent(this, StoreImagesActivity::class.java))
            }

        }
        noBtn?.setOnClickListener {
            dialog.dismiss()

        }

        dialog.show()


    }

    /**
     * The file is deleted and the screen navigates away only when the file exists. For a missing
     * file, nothing happens here, and exitDialogue then finishes and opens the list itself.
     */
    fun deleteItem() {
        val file = File(path)
        if (file.exists()) {
            // The Boolean result of delete is not checked, so onBackPressed runs whether or not
            // removal succeeded.
            file.delete()
            onBackPressed()
        }
    }

    private fun shareImage() {
        try {

            val file = File(path)
            // The authority must match a FileProvider declared in the manifest. getUriForFile
            // throws for files outside its configured paths, and the catch below then leaves
            // shareIntentOpen false.
            val uri = FileProvider.getUriForFile(
                this,
                "com.elbedex.magnifyingglass.magnifier.flashlight.provider",
                file
            )

            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("*/*")
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivityForResult(Intent.createChooser(intent, "Share via"), REQUEST_CODE_SHARE)
            // The flag is set only after the chooser has been started without an exception.
            shareIntentOpen = true

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SHARE) {
            if (resultCode == Activity.RESULT_CANCELED) {
                shareIntentOpen = false
            }
        }
    }
    private fun showNativeAd() {
        val remoteAdSettings = RemoteClient.remoteAdSettings
        // All three conditions must hold. The remote flag must be exactly true, so null settings
        // count as disabled, and there must be a network connection and no recorded purchase.
        if (remoteAdSettings?.viewSavedFilesNativeId?.value == true && isInternetAvailable(this) && !isAlreadyPurchased(
                this
            )
        ) {
            binding.viewImageNativeAd.apply {
                adFrameLayout.beVisible()
                shimmerContainerSetting.beVisible()
                refreshAd(
                    this@ViewImageActivity,
                    shimmerContainerSetting,
                    R.layout.native_ad_small,
                    adFrame,
                    resources.getString(R.string.admob_native_view_saved_files)
                ) {
                    // The callback's Boolean is stored, so a failed load (false) lets the next
                    // connectivity change retry.
                    nativeLoaded = it
                }
            }


        } else {
            // When any condition fails, both containers are hidden, so no empty ad space or
            // loading shimmer stays on screen.
            binding.viewImageNativeAd.apply {
                adFrameLayout.beGone()
                shimmerContainerSetting.beGone()
            }

        }
    }
    override fun onBackPressed() {
        // Back always finishes this screen and opens StoreImagesActivity. deleteItem relies on
        // this to return to the list after removing a file.
        finish()
        startActivity(Intent(this, StoreImagesActivity::class.java))
    }
}
