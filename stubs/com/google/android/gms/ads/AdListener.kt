// Stand-in for Google Mobile Ads: the registry serves it only at 25.5.0, whose tree needs
// androidx.core 1.10, which Debian's aapt cannot link; ads are a service that is not rebuilt.
// Every load reports no fill.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdLoaded() {}
}
