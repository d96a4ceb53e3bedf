/*
 * Loads and shows one Google Mobile Ads interstitial through a lazily created singleton. Both
 * loading and showing happen only for users who have not purchased and when the remote
 * mainInterstitialId setting is true. A loaded ad waits in mInterstitialAd until
 * showMainInterstitialAd takes it; once it appears, OpenApp.isInterstitialShown is set and the
 * next ad starts loading. The caller's follow-up action waits in the shared onCloseCallback and
 * runs when the ad closes or fails, or runs at once when no ad is ready.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.ads

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.elbedex.magnifyingglass.magnifier.flashlight.R
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isAlreadyPurchased
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isInternetAvailable
import com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig.RemoteClient

open class InterstitialAdMain  {

    companion object{
        /**
         * Counts failed loads that led to a retry; for example, failures at 0 and 1 each retry,
         * and a failure at 2 stops, so a load is retried at most twice.
         */
        var counter=0
        /**
         * Set by showMainInterstitialAd. It runs when the ad is dismissed, fails to show, or a load
         * fails while no ad is on screen, and clears itself after one run.
         */
        var onCloseCallback:(()->Unit)?=null
        @Volatile  private var instance: InterstitialAdMain? = null
        fun getInstance(): InterstitialAdMain {
            return instance ?: synchronized(this) {  // Synchronized block to make it thread-safe
                instance ?: InterstitialAdMain()
                    .also { instance = it }
            }
        }


    }

    /**
     * Only the load callback stores an ad, and only showMainInterstitialAd clears it.
     */
    var mInterstitialAd: InterstitialAd? = null
        private set

    fun loadMainInterstitialAd(context: Context) {

        // No request is made for purchased users, when the remote flag is missing or false, or
        // while offline, and in those cases no pending callback runs.
        if (!(context.isAlreadyPurchased())) {
            val remoteAdSettings = RemoteClient.remoteAdSettings
            if (remoteAdSettings?.mainInterstitialId?.value == true) {
                if(context.isInternetAvailable()) {
                    val adUnitId = context.getString(R.string.admob_main_interistitial)
                    val adRequest = AdRequest.Builder().build()

                    InterstitialAd.load(
                        context,
                        adUnitId,
                        adRequest,
                        object : InterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                // A failed load still runs the pending callback, so a waiting
                                // caller moves on, unless an ad is on screen: its dismissal runs it.
                                val adOnScreen = OpenApp.isInterstitialShown
                                // At the limit the failure only runs the pending callback and does
                                // not retry.
                                if(counter==2){
                                    if (!adOnScreen) onCloseCallback?.invoke()
                                }else{
                                    counter++
                                    if (!adOnScreen) onCloseCallback?.invoke()
                                    // The retry reuses the same context, so its callbacks capture
                                    // it as well.
                                    loadMainInterstitialAd(context)
                                    Log.d("loaded_interstitial", "onAdFailedToLoad")
                                }

                            }

                            override fun onAdLoaded(interstitial: InterstitialAd) {
                                mInterstitialAd = interstitial
                                // These callbacks capture the context that requested this ad, so
                                // the reload started on show uses it too.
                                mInterstitialAd?.fullScreenContentCallback =
                                    object : FullScreenContentCallback() {
                                        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                            OpenApp.isInterstitialShown = false
                                            super.onAdFailedToShowFullScreenContent(p0)
                                            onCloseCallback?.invoke()

                                        }

                                        override fun onAdShowedFullScreenContent() {
                                            OpenApp.isInterstitialShown = true

                                            super.onAdShowedFullScreenContent()
                                            // Loading as soon as this ad appears lets the next one
                                            // be ready, and stored in mInterstitialAd, by the time
                                            // the user needs another.
                                            loadMainInterstitialAd(context)
                                        }

                                        override fun onAdDismissedFullScreenContent() {
                                            // The stored callback clears itself as its last step,
                                            // so a later dismissal or failure does not rerun the
                                            // old action.
                                            onCloseCallback?.invoke()
                                            OpenApp.isInterstitialShown = false

                                            Log.e("InterstiatialReload", "Reloaded___")
                                        }


                                    }
                            }
                        })
                }
            }
        }

    }

    fun showMainInterstitialAd(activity: Activity, onAction: (() -> Unit)?=null) {
        if (!(activity.isAlreadyPurchased())) {
            val remoteAdSettings = RemoteClient.remoteAdSettings
            if (remoteAdSettings?.mainInterstitialId?.value == true) {
                val ad = mInterstitialAd
                if (ad != null) {
                    // An ad shows once, so it is dropped; the reload started when it shows stores
                    // the next one.
                    mInterstitialAd = null
                    ad.show(activity)

                    // Wraps onAction so it runs once and then empties the shared slot; a later
                    // show replaces any action still waiting.
                    onCloseCallback = {
                        onAction?.invoke()
                        onCloseCallback=null
                    }

                } else {
                    // With no ad ready, a load starts for next time and the action runs at once
                    // instead of waiting; the application context is what the new ad's callbacks
                    // will capture.
                    loadMainInterstitialAd(activity.applicationContext)
                    onAction?.invoke()
                }

            } else {
                // With ads turned off remotely, the action runs immediately, as it does for
                // purchased users below.
                onAction?.invoke()
            }

        } else {
            onAction?.invoke()
        }

    }
}
