package com.elbedex.magnifyingglass.magnifier.flashlight.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.elbedex.magnifyingglass.magnifier.flashlight.GlobalApplication
import com.elbedex.magnifyingglass.magnifier.flashlight.R
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isAlreadyPurchased
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isInternetAvailable
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * The app-open ad: loaded at once, shown when the app comes back to the foreground.
 */
class OpenApp(private val application: GlobalApplication) : Application.ActivityLifecycleCallbacks {
    companion object {
        var shouldShowOpenApp = false
        var isShowingAd = false
        var isInterstitialShown = false
    }

    private var appOpenAd: AppOpenAd? = null
    // Built from the splash screen, which is in the foreground then.
    private var startedActivities = 1

    init {
        application.registerActivityLifecycleCallbacks(this)
        fetchAd()
    }

    private fun fetchAd() {
        AppOpenAd.load(application, application.getString(R.string.admob_app_open), AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                // The splash screen marks the ad as showing while this first load runs.
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isShowingAd = false
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.d("OpenApp", "onAdFailedToLoad: " + error.message)
                    isShowingAd = false
                }
            })
    }

    fun showAdIfAvailable(activity: Activity) {
        if (!shouldShowOpenApp || isShowingAd || isInterstitialShown
            || !activity.isInternetAvailable() || activity.isAlreadyPurchased()) return
        val ad = appOpenAd ?: return fetchAd()
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
            }

            override fun onAdDismissedFullScreenContent() = adClosed()

            override fun onAdFailedToShowFullScreenContent(adError: AdError) = adClosed()
        }
        ad.show(activity)
    }

    // The shown ad is used up: drop it and load the next one.
    private fun adClosed() {
        appOpenAd = null
        isShowingAd = false
        fetchAd()
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) showAdIfAvailable(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
