// Stand-in for Google Mobile Ads: the registry serves it only at 25.5.0, whose tree needs
// androidx.core 1.10, which Debian's aapt cannot link; ads are a service that is not rebuilt.
// Every load reports no fill.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

/** Answers every load with no fill, later on the main thread, as the real service would. */
internal object NoFill {
    fun post(onFailed: (LoadAdError) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            onFailed(LoadAdError(3, "No fill.", "com.google.android.gms.ads"))
        }
    }
}
