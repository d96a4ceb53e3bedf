/*
 * Runs the app's home screen. It links three feature cards, a navigation drawer and a header with
 * language and subscribe buttons to other screens, and shows a native ad when it can. The cards
 * share adCounter, so taps with an odd count go through an interstitial when online and not
 * purchased, and taps with an even count open the screen directly. A connectivity observer keeps
 * calling showNativeAd until a load succeeds, which indexNativeLoaded records. The back key closes
 * the drawer first and otherwise opens an exit sheet.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.elbedex.magnifyingglass.magnifier.flashlight.R
import com.elbedex.magnifyingglass.magnifier.flashlight.ads.*
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ActivityIndexBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.ExitDialogeBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.*
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.CheckConnection
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.Constants
import com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig.RemoteClient
import dev.garroren.florisboard.banglakeyboard.ads.AdsManagerInterstitial

class IndexActivity : BaseClass(), NavigationView.OnNavigationItemSelectedListener {
    private lateinit var binding: ActivityIndexBinding
    /**
     * Created on first use against the "LanguagePreference" file; each put must be followed by
     * apply to be written.
     */
    val setPref: SharedPreferences.Editor by lazy {
        getSharedPreferences("LanguagePreference", MODE_PRIVATE).edit()
    }
    /**
     * Shared by all three cards and starts at 0. For example, tapping live, then image, then save
     * gives counts 1, 2 and 3, so the first and third taps take the interstitial path and the
     * second does not.
     */
    var adCounter = 0
    /**
     * Kept on the activity, so bottomRateSheet starts from the last rating chosen in an earlier
     * sheet, not from zero.
     */
    private var rateLike = 0F
    /**
     * Set only by the refreshAd callback in showNativeAd; while it stays false, every connectivity
     * emission retries the load.
     */
    private var indexNativeLoaded = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Binding

        binding = ActivityIndexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        OpenApp.shouldShowOpenApp = true
        // Stores Constants.permission as true in the same preferences file on every creation of
        // this screen.
        setPref.putBoolean(Constants.permission, true).apply()

        // When there is no connection at start, both ad containers are hidden so no empty
        // placeholder is shown. The observer below brings them back once the network returns.
        if (!isInternetAvailable(this)) {
            binding.appContent.homeNativeAd.adFrameLayout.beGone()
            binding.appContent.homeNativeAd.shimmerContainerSetting.beGone()
        }
        // Observed with this activity as lifecycle owner. A true emission loads the ad only until
        // one load reports success. A failed load leaves the flag false, so the next true emission
        // tries again.
        CheckConnection(application).observe(this) { isNetworkAvailable ->
            if (isNetworkAvailable && !indexNativeLoaded)
                showNativeAd()
        }

        val menu: Menu = binding.navigation.menu
        val versionItem = menu.findItem(R.id.app_version_item)
        // The version label is the resource string with fixed text appended.
        versionItem.title = resources.getString(R.string.appv_item) + ": (12)"

        checkUpdate(binding.appContent.include.menuBtn)

        binding.navigation.setNavigationItemSelectedListener(this)

        // The same button both opens and closes the drawer, depending on its current state.
        binding.appContent.include.menuBtn.setOnClickListener {
            if (binding.drawer.isDrawerOpen(GravityCompat.START))
                binding.drawer.closeDrawer(GravityCompat.START)
            else
                binding.drawer.openDrawer(GravityCompat.START)
        }
        // Each card increments the shared counter before choosing a path. With no connection or
        // after a purchase, the odd-count path also opens the screen directly.
        binding.appContent.liveImageCard.setOnClickListener {
            adCounter++
            if (adCounter % 2 != 0) {
                if ((isInternetAvailable(this)) && !isAlreadyPurchased(this)) {
                    AdsManagerInterstitial.showInterstitialWithLoading(this) {
                        startActivity(Intent(this, LivePreviewActivity::class.java))
                    }
                } else {
                    startActivity(Intent(this, LivePreviewActivity::class.java))
                }
            } else {
                startActivity(Intent(this, LivePreviewActivity::class.java))
            }

        }

        binding.appContent.imageMagnifierCard.setOnClickListener {
            adCounter++
            if (adCounter % 2 != 0) {
                if ((isInternetAvailable(this)) && !isAlreadyPurchased(this)) {
                    AdsManagerInterstitial.showInterstitialWithLoading(this) {
                        startActivity(Intent(this, SelectImageActivity::class.java))
                    }
                } else {
                    startActivity(Intent(this, SelectImageActivity::class.java))
                }
            } else {
                startActivity(Intent(this, SelectImageActivity::class.java))
            }
        }
        // Resets Constants.storeImagesAdCounter to 0 on every tap, before either path is taken.
        binding.appContent.saveFileCard.setOnClickListener {
            adCounter++
            Constants.storeImagesAdCounter = 0
            if (adCounter % 2 != 0) {
                if ((isInternetAvailable(this)) && !isAlreadyPurchased(this)) {
                    AdsManagerInterstitial.showInterstitialWithLoading(this) {
                        startActivity(Intent(this, StoreImagesActivity::class.java))
                    }
                } else {
                    startActivity(Intent(this, StoreImagesActivity::class.java))
                }
            } else {
                startActivity(Intent(this, StoreImagesActivity::class.java))
            }
        }

        // Calls finish before startActivity, so this screen leaves the back stack. On the
        // interstitial path, both calls wait until the interstitial callback runs.
        binding.appContent.include.languages.setOnClickListener {
            if (isInternetAvailable(this) && !isAlreadyPurchased(this)) {
                AdsManagerInterstitial.showInterstitialWithLoading(this) {
                    finish()
                    startActivity(Intent(this, LanguagesActivity::class.java))
                }
            } else {
                finish()
                startActivity(Intent(this, LanguagesActivity::class.java))
            }
        }

        binding.appContent.include.subscribe.apply {
            // Checked only here in onCreate, so the button's visibility reflects the purchase
            // state at creation.
            visibility = if (!isAlreadyPurchased(this@IndexActivity)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.appContent.include.subscribe.setOnClickListener {
            startActivity(Intent(this, SubscriptionActivity::class.java))
        }
    }

    /**
     * Looks up the sheet's views after show so its content exists. Most lookups use safe calls,
     * but rateButton uses !!, so the layout must contain lib_rate_button. Ratings strictly above
     * 4.0, such as 4.5 or 5, lead to rateUs. A rating of exactly 4.0, or lower, leads to
     * sendEmail.
     */
    @SuppressLint("MissingInflatedId")
    private fun bottomRateSheet() {
        val sheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        sheetDialog.setContentView(R.layout.rating_bottom_sheet)
        sheetDialog.show()
        val rateButton = sheetDialog.findViewById<ConstraintLayout>(R.id.lib_rate_button)
        val cancel = sheetDialog.findViewById<ConstraintLayout>(R.id.layout_cancel)
        val ratingBar = sheetDialog.findViewById<RatingBar>(R.id.pdfRatingBar)
        val btnText = sheetDialog.findViewById<TextView>(R.id.btn_txt)
        val description = sheetDialog.findViewById<TextView>(R.id.rate_description)
        ratingBar?.onRatingBarChangeListener = (RatingBar.OnRatingBarChangeListener { _, v, _ ->
            rateLike = v
            if (rateLike > 4.0F) {
                btnText?.text = "Continue"
                description?.visibility = View.VISIBLE
            } else {
                btnText?.text = "Feedback"
                description?.visibility = View.GONE
            }
        })
        rateButton!!.setOnClickListener {
            if (rateLike > 4.0F) {
                rateUs(this)
                sheetDialog.dismiss()
            } else {
                sendEmail(this)
                sheetDialog.dismiss()
            }
        }
        cancel?.setOnClickListener {
            sheetDialog.dismiss()
        }
    }

    /**
     * Closing an open drawer uses up the back press; only a press with the drawer closed shows the
     * exit sheet.
     */
    override fun onBackPressed() {
        if (binding.drawer.isDrawerOpen(GravityCompat.START))
            binding.drawer.closeDrawer(GravityCompat.START)
        else
            showExitDialog()
    }

    /**
     * Drawer entries start their screens directly. They never touch adCounter and never show an
     * interstitial. Every id returns true, so the item counts as handled. An unmatched id leaves
     * the drawer open.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.home -> {
                binding.drawer.closeDrawer(GravityCompat.START)
            }
            R.id.AddImageActivity -> {
                startActivity(Intent(this, SelectImageActivity::class.java))
                binding.drawer.closeDrawer(GravityCompat.START)
            }
            R.id.livePreviewActivity -> {
                startActivity(Intent(this, LivePreviewActivity::class.java))
                binding.drawer.closeDrawer(GravityCompat.START)
            }
            R.id.storeImages -> {
                startActivity(Intent(this, StoreImagesActivity::class.java))
                binding.drawer.closeDrawer(GravityCompat.START)
            }
            R.id.app_version_item -> {
                binding.drawer.closeDrawer(GravityCompat.START)
            }
            R.id.share -> {
                shareApp(this)
                binding.drawer.closeDrawer(GravityCompat.START)
            }
            R.id.rateUs -> {
                bottomRateSheet()
                binding.drawer.closeDrawer(GravityCompat.START)
            }
            else -> {

            }
        }
        return true
    }


    private fun showNativeAd() {
        // A null remote config, a missing flag or a false flag all count as off, as does a
        // purchase, and the containers are hidden.
        if (RemoteClient.remoteAdSettings?.indexNativeId?.value == true && isInternetAvailable(this) && !isAlreadyPurchased(this)) {
            // Each container is made visible only if it is not already visible, since an earlier
            // call may have shown it.
            if (binding.appContent.homeNativeAd.adFrameLayout.visibility != View.VISIBLE)
                binding.appContent.homeNativeAd.adFrameLayout.beVisible()
            if (binding.appContent.homeNativeAd.shimmerContainerSetting.visibility != View.VISIBLE)
                binding.appContent.homeNativeAd.shimmerContainerSetting.beVisible()
            refreshAd(
                this,
                binding.appContent.homeNativeAd.shimmerContainerSetting,
                R.layout.native_ad_medium,
                binding.appContent.homeNativeAd.adFrameLayout,
                resources.getString(R.string.admob_native_index)) {
                // Receives the load result, which decides whether later connectivity emissions
                // retry.
                indexNativeLoaded = it
            }
        } else {
            binding.appContent.homeNativeAd.adFrameLayout.beGone()
            binding.appContent.homeNativeAd.shimmerContainerSetting.beGone()
        }
    }

    /**
     * A transparent window background lets the sheet's own layout shape show. Choosing yes
     * dismisses the sheet and then calls finishAffinity, which closes this activity and the ones
     * below it in the task. Choosing no, pressing back or touching outside only dismisses the
     * sheet.
     */
    fun showExitDialog() {
        val dialog = BottomSheetDialog(this, R.style.SheetDialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogBinding: ExitDialogeBinding = ExitDialogeBinding.inflate(layoutInflater)

        dialog.setContentView(dialogBinding.root)
        dialogBinding.exitNoBtn.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.exitYesBtn.setOnClickListener {
            dialog.dismiss()
            finishAffinity()
        }

        dialog.setCancelable(true)
        dialog.show()
    }

}
