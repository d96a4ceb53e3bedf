// Stand-in for Google Mobile Ads: the registry serves it only at 25.5.0, whose tree needs
// androidx.core 1.10, which Debian's aapt cannot link; ads are a service that is not rebuilt.
// Every load reports no fill.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?

    abstract fun destroy()

    abstract class Image {
        abstract val drawable: Drawable?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}
