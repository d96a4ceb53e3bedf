// Stand-in for Google Mobile Ads: the registry serves it only at 25.5.0, whose tree needs
// androidx.core 1.10, which Debian's aapt cannot link; ads are a service that is not rebuilt.
// Every load reports no fill.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null

    /** Copies the ad's assets into the registered views (never reached here: no ad is made). */
    fun setNativeAd(ad: NativeAd) {
        (headlineView as? TextView)?.text = ad.headline
        (bodyView as? TextView)?.text = ad.body
        (callToActionView as? TextView)?.text = ad.callToAction
        (iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable)
    }
}
