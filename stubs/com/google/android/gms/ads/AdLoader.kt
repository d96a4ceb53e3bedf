// Stand-in for Google Mobile Ads: the registry serves it only at 25.5.0, whose tree needs
// androidx.core 1.10, which Debian's aapt cannot link; ads are a service that is not rebuilt.
// Every load reports no fill.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader internal constructor(private val adListener: AdListener?) {

    fun loadAd(request: AdRequest) {
        val listener = adListener ?: return
        NoFill.post { listener.onAdFailedToLoad(it) }
    }

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null

        // The listener is never called: no native ad is ever created.
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = this

        fun withAdListener(listener: AdListener): Builder {
            adListener = listener
            return this
        }

        fun build(): AdLoader = AdLoader(adListener)
    }
}
