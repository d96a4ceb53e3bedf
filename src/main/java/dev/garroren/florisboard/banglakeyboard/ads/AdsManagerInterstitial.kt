/*
 * Loads and shows two AdMob interstitial ads, a main one and a splash one, each kept in its own
 * nullable slot in this singleton. A load call fills its slot asynchronously when the ad arrives.
 * A show call checks the slot and either displays the ad or runs the caller's onAdClosed at once,
 * so the caller's next step proceeds either way. The shared OpenApp.isInterstitialShown flag is
 * set true while an interstitial is up and false once it closes or fails to show. A load must
 * complete before the matching show can display anything, and the main ad is reloaded after each
 * dismissal.
 */
package dev.garroren.florisboard.banglakeyboard.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.elbedex.magnifyingglass.magnifier.flashlight.R
import com.elbedex.magnifyingglass.magnifier.flashlight.ads.AppOpenLoading
import com.elbedex.magnifyingglass.magnifier.flashlight.ads.OpenApp
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isInternetAvailable

object AdsManagerInterstitial {
    /**
     * Filled by loadInterstitial on success and set back to null when the ad is dismissed, after
     * which a new load starts.
     */
    private var mInterstitial: InterstitialAd? = null
    /**
     * Filled by loadSplashInterstitial on success.
     */
    private var mSplashInterstitial: InterstitialAd? = null

    /**
     * Starts an asynchronous load with the main ad unit id and reports nothing to the caller. On
     * failure it only logs, so the slot keeps whatever it held before.
     */
    fun loadInterstitial(context: Context) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context, context.getString(R.string.admob_main_interistitial),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.e("TAG", "onAdFailedToLoad: " + loadAdError.message)
                }
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    mInterstitial = interstitialAd
                }
            })
    }

    fun showInterstitialWithLoading(
        activity: Activity,
        onAdClosed: () -> Unit
    ) {
        // Both conditions must hold. Otherwise the else branch runs onAdClosed immediately, so the
        // caller continues without an ad.
        if (activity.isInternetAvailable() && mInterstitial != null) {
            val appOpenLoading = AppOpenLoading(activity)
            appOpenLoading.show()
            // The flag is raised before the delay, so it is already true while the loading dialog
            // is showing.
            OpenApp.isInterstitialShown = true
            // The ad is shown on the main thread 1000 ms after the loading dialog appears.
            Handler(Looper.getMainLooper()).postDelayed({
                mInterstitial?.show(activity)
                mInterstitial?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        // Cleared before the reload, so a later show call finds null until the new
                        // load succeeds.
                        mInterstitial = null
                        onAdClosed.invoke()
                        loadInterstitial(activity)
                        OpenApp.isInterstitialShown = false
                    }

                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                        super.onAdFailedToShowFullScreenContent(p0)
                        // On a failed show, the loading dialog is closed here and the caller's
                        // continuation still runs.
                        appOpenLoading.dismiss()
                        Log.e("TAG", "onAdFailedToShowFullScreenContent: " + p0.message)
                        onAdClosed.invoke()
                        OpenApp.isInterstitialShown = false
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        OpenApp.isInterstitialShown = true
                        // The loading dialog stays up for 200 ms after the ad appears and is then
                        // dismissed.
                        Handler(Looper.getMainLooper()).postDelayed({
                            appOpenLoading.dismiss()
                        }, 200)
                    }
                }
            }, 1000)
        } else {
            onAdClosed.invoke()
        }
    }

    /**
     * Uses the splash ad unit id and calls onAdLoadedOrFailed on both outcomes, so a waiting
     * screen can move on whether or not an ad arrived.
     */
    fun loadSplashInterstitial(context: Context, onAdLoadedOrFailed: () -> Unit) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context, context.getString(R.string.admob_splash_interistitial),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.e("TAG", "onAdFailedToLoad: " + loadAdError.message)
                    onAdLoadedOrFailed.invoke()
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    mSplashInterstitial = interstitialAd
                    onAdLoadedOrFailed.invoke()  // Invoke callback when ad is loaded
                }
            })
    }

    fun showSplashInterstitial(activity: Activity, onAdClosed: () -> Unit) {
        // This path has no internet check and no loading dialog. With no ad loaded, onAdClosed
        // runs at once.
        if (mSplashInterstitial != null) {
            mSplashInterstitial?.show(activity)
            mSplashInterstitial?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    onAdClosed.invoke()
                    OpenApp.isInterstitialShown = false
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    super.onAdFailedToShowFullScreenContent(p0)
                    onAdClosed.invoke()
                    OpenApp.isInterstitialShown = false
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    // The flag is raised only once the ad is actually on screen, not before show
                    // is called.
                    OpenApp.isInterstitialShown = true
                }
            }
        } else {
            onAdClosed.invoke()
        }
    }

}
