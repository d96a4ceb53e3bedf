/*
 * Lists the non-empty files found under a fixed media directory, shows them in a three-column
 * grid, and opens a tapped file in ViewImageActivity, routing every second tap through an
 * interstitial. onCreate decides once whether the native ad slot is shown, and a connectivity
 * observer requests the ad until nativeLoaded turns true. Each onResume re-walks the directory and
 * rebuilds the grid through viewInits, so the screen reflects the files currently on disk. The
 * delete-all dialog removes every file the walk finds and then switches the screen to its empty
 * state.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.elbedex.magnifyingglass.magnifier.flashlight.R
import com.elbedex.magnifyingglass.magnifier.flashlight.ads.refreshAd
import com.elbedex.magnifyingglass.magnifier.flashlight.adapter.ImageAdapter
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.StoreImagesActivityBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.beGone
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.beVisible
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isAlreadyPurchased
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isInternetAvailable
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.CheckConnection
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.Constants
import com.elbedex.magnifyingglass.magnifier.flashlight.model.Images
import com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig.RemoteClient
import dev.garroren.florisboard.banglakeyboard.ads.AdsManagerInterstitial
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoreImagesActivity : AppCompatActivity() {
    lateinit var binding: StoreImagesActivityBinding
    /**
     * Set by the refreshAd callback, so once an ad reports loaded, later connectivity emissions
     * stop requesting another one.
     */
    var nativeLoaded: Boolean = false
    /**
     * Replaced with a fresh list on every viewInits pass and handed to the adapter; it is null
     * until the first pass fills it.
     */
    var list: ArrayList<Images>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StoreImagesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The ad placeholder and the delete button start visible only when the device is online
        // and the directory already holds at least one file.
        if (isInternetAvailable(this) && getImagesList().isNotEmpty()){
            binding.ivDeleteAll.visibility = View.VISIBLE
            binding.storeImgNativeAd.apply {
                Log.d("sdfsddfsf", "onCreate: ${"NOT"}")
                adFrameLayout.beVisible()
                shimmerContainerSetting.beVisible()
            }
            // The observer is bound to this activity's lifecycle, so every "available" emission
            // before a successful load retries showNativeAd, for example after the network drops
            // and returns.
            CheckConnection(application).observe(this) { isAvailable ->
                if (isAvailable && !nativeLoaded) {

                    showNativeAd()
                }
            }
        } else {
        binding.storeImgNativeAd.apply {
            Log.d("sdfsddfsf", "onCreate: ${"EMPTY"}")

            adFrameLayout.beGone()
            shimmerContainerSetting.beGone()
        }

        }

    }

    /**
     * Runs on every onResume, so click listeners are set again and a new adapter replaces the old
     * one each time the screen returns.
     */
    private fun viewInits() {
        binding.ivDeleteAll.setOnClickListener {
            exitDialogue()
        }
        binding.storeBackpressBtn.setOnClickListener {
            Log.d("sddfsefe", "onResume: ${"STOREIMAGES"} ")
            onBackPressed()
        }
        val imagesList = getImagesList()
        // With no files, the grid and the whole ad area are hidden, even if an ad had already
        // loaded.
        if (imagesList.isEmpty()) {
            binding.noImageFound.visibility = View.VISIBLE
            binding.savedTextNotFound.visibility = View.VISIBLE
            binding.imageRecyclerView.visibility = View.GONE
            binding.storeImgNativeAd.apply {
                adFrameLayout.beGone()
                shimmerContainerSetting.beGone()
            }
        } else {
            binding.noImageFound.visibility = View.GONE
            binding.savedTextNotFound.visibility = View.GONE
            binding.imageRecyclerView.visibility = View.VISIBLE
            // The directory is walked again here on the IO dispatcher, so the adapter gets the
            // files present at this moment, not the ones counted above.
            lifecycleScope.launch(Dispatchers.IO) {
                list = ArrayList()
                list?.addAll(getImagesList())
                withContext(Dispatchers.Main) {
                    // Views may only be touched on the main thread, hence the switch back before
                    // the layout manager and adapter are set.
                    binding.imageRecyclerView.layoutManager = GridLayoutManager(this@StoreImagesActivity, 3)
                    binding.imageRecyclerView.adapter = list?.let {
                        ImageAdapter(it, this@StoreImagesActivity) {
                            // An interstitial is shown on every second opened image
                            Constants.storeImagesAdCounter++
                            if (Constants.storeImagesAdCounter % 2 == 0) {
                                // The counter rises on every tap, even offline. If it is 4 before
                                // a tap, it becomes 5 and the image opens directly; the next tap
                                // makes it 6, which shows an interstitial only when online and
                                // nothing is purchased.
                                if (isInternetAvailable(this@StoreImagesActivity) && !isAlreadyPurchased(this@StoreImagesActivity)) {
                                    // Here the viewer is started from the callback given to
                                    // showInterstitialWithLoading, not right away.
                                    AdsManagerInterstitial.showInterstitialWithLoading(this@StoreImagesActivity) {
                                        val intent = Intent(this@StoreImagesActivity, ViewImageActivity::class.java)
                                        // The Images item passed to the adapter's click callback
                                        // is sent under the key "key1".
                                        intent.putExtra("key1", it)
                                        startActivity(intent)
                                    }
                                } else {
                                    val intent = Intent(this@StoreImagesActivity, ViewImageActivity::class.java)
                                    intent.putExtra("key1", it)
                                    startActivity(intent)
                                }
                            } else {
                                val intent = Intent(this@StoreImagesActivity, ViewImageActivity::class.java)
                                intent.putExtra("key1", it)
                                startActivity(intent)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Walks the fixed root and every subdirectory below it, keeping only regular files with a
     * non-zero length, whatever their extension, as an absolute path and a file name each.
     */
    fun getImagesList(): ArrayList<Images> {
        val listImages = ArrayList<Images>()
        val rootpath = "/storage/emulated/0/Android/media/com.elbedex.magnifyingglass.magnifier.flashlight/"
        val rootDirectory = File(rootpath)

        rootDirectory.walk()
            .filter { file ->
                // Filter out empty files
                file.length() > 0
            }
            .filter { file ->
                // Check if the file is a file (not a directory)
                file.isFile
            }
            .forEach { file ->
                listImages.add(Images(file.absolutePath, file.name))
            }

        return listImages
    }


    /**
     * The delete button needs both a connection and at least one file, so it stays hidden while
     * offline even when files exist.
     */
    override fun onResume() {
        super.onResume()
        if (isInternetAvailable(this) && getImagesList().isNotEmpty()) {
            binding.ivDeleteAll.visibility = View.VISIBLE
        } else {
            binding.ivDeleteAll.visibility = View.GONE
        }
        viewInits()
    }

    private fun showNativeAd() {
        binding.apply {
            val unifiedNativeView = storeImgNativeAd


            // Only an explicit true from the remote settings shows the ad; a null settings object
            // or a null value hides the slot.
            if(RemoteClient.remoteAdSettings?.viewSavedFilesNativeId?.value == true) {
                if (isInternetAvailable(this@StoreImagesActivity) && !isAlreadyPurchased(this@StoreImagesActivity)) {
                    unifiedNativeView.adFrameLayout.beVisible()

                    unifiedNativeView.shimmerContainerSetting.beVisible()
                    // The shimmer stays visible while the request runs, and the loaded flag is
                    // handed back through the nativeLoaded callback.
                    refreshAd(
                        this@StoreImagesActivity,
                        unifiedNativeView.shimmerContainerSetting,
                        R.layout.native_ad_small,
                        unifiedNativeView.adFrame,
                        resources.getString(R.string.admob_native_saved_files), nativeLoaded = {
                            nativeLoaded = it
                        }
                    )
                } else {
                    unifiedNativeView.adFrameLayout.beGone()
                    unifiedNativeView.shimmerContainerSetting.beGone()

                }
            } else{
                unifiedNativeView.adFrameLayout.beGone()
                unifiedNativeView.shimmerContainerSetting.beGone()

            }

        }
    }

    /**
     * Returns a Deferred so the caller can wait for all deletions; the work runs on IO inside
     * lifecycleScope and stops if the activity is destroyed. The result of each delete is not
     * checked.
     */
    fun deleteItem(path: ArrayList<Images>): Deferred<Unit> {
        return lifecycleScope.async(Dispatchers.IO) {
            path.forEach { images ->
                val file = File(images.absolutePath)
                if (file.exists()) {
                    file.delete()
                }
            }

        }
    }

    /**
     * Shows a confirmation dialog; either button is skipped if its id is missing from the layout,
     * because findViewById may return null.
     */
    fun exitDialogue() {
        val exitDialog = Dialog(this)
        exitDialog.setContentView(R.layout.delete_dialogue)
        val yesBtn: Button? = exitDialog.findViewById(R.id.yesBtn)
        val noBtn: Button? = exitDialog.findViewById(R.id.noBtn)


        yesBtn?.setOnClickListener {
            exitDialog.dismiss()
            // The file list is read again when "yes" is pressed, so every file on disk at that
            // moment is deleted, not just the ones shown.
            lifecycleScope.launch(Dispatchers.IO) {
                deleteItem(getImagesList()).await()
                // Only after await returns does the screen switch to its empty state: the grid,
                // the ad and the delete button are hidden.
                withContext(Dispatchers.Main) {
                    binding.apply {
                        storeImgNativeAd.apply {
                            noImageFound.visibility = View.VISIBLE
                            savedTextNotFound.visibility = View.VISIBLE
                            imageRecyclerView.visibility = View.GONE
                            adFrameLayout.beGone()
                            shimmerContainerSetting.beGone()
                        }
                        ivDeleteAll.visibility = View.GONE

                    }
                }
            }


        }
        noBtn?.setOnClickListener {
            exitDialog.dismiss()
        }
        exitDialog.show()
    }
}
