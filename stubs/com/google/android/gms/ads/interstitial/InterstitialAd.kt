// Stand-in for Google Mobile Ads: the registry serves it only at 25.5.0, whose tree needs
// androidx.core 1.10, which Debian's aapt cannot link; ads are a service that is not rebuilt.
// Every load reports no fill.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.NoFill

abstract class InterstitialAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(
            context: Context,
            adUnitId: String,
            request: AdRequest,
            callback: InterstitialAdLoadCallback
        ) {
            NoFill.post { callback.onAdFailedToLoad(it) }
        }
    }
}
