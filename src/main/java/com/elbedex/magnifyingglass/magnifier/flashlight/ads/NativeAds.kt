package com.elbedex.magnifyingglass.magnifier.flashlight.ads

import android.app.Activity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.R
import com.elbedex.magnifyingglass.magnifier.flashlight.databinding.NativeSmallShimmerBinding
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.beGone
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.beVisible
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isAlreadyPurchased
import com.elbedex.magnifyingglass.magnifier.flashlight.extensionclasses.isInternetAvailable
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.CheckConnection
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Loads a native ad for adUnitId into frame, inflated from layout (native_ad_small or
 * native_ad_medium). Either way the shimmer stops; nativeLoaded hears whether an ad came.
 */
fun refreshAd(
    activity: Activity,
    shimmer: ShimmerFrameLayout,
    layout: Int,
    frame: FrameLayout,
    adUnitId: String,
    nativeLoaded: (Boolean) -> Unit
) {
    AdLoader.Builder(activity, adUnitId)
        .forNativeAd { nativeAd ->
            if (activity.isDestroyed) {
                nativeAd.destroy()
                return@forNativeAd
            }
            val adView = activity.layoutInflater.inflate(layout, null) as NativeAdView
            adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)?.apply { text = nativeAd.headline }
            adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)?.apply { text = nativeAd.body }
            adView.callToActionView = adView.findViewById<Button>(R.id.ad_call_to_action)?.apply { text = nativeAd.callToAction }
            adView.iconView = adView.findViewById<ImageView>(R.id.ad_app_icon)?.apply { setImageDrawable(nativeAd.icon?.drawable) }
            adView.setNativeAd(nativeAd)
            frame.removeAllViews()
            frame.addView(adView)
            frame.beVisible()
            shimmer.stopShimmer()
            shimmer.beGone()
            nativeLoaded(true)
        }
        .withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                shimmer.stopShimmer()
                shimmer.beGone()
                frame.beGone()
                nativeLoaded(false)
            }
        })
        .build()
        .loadAd(AdRequest.Builder().build())
}

/**
 * The small native ad of a screen: hidden offline; on each connection, until one has loaded, shown
 * and requested when the remote flag is on and the user has not paid, else hidden.
 */
fun NativeSmallShimmerBinding.showNativeAdWhenOnline(activity: AppCompatActivity, flag: () -> Boolean?, adUnitId: String) {
    if (!activity.isInternetAvailable()) {
        adFrameLayout.beGone()
        shimmerContainerSetting.beGone()
    }
    var nativeLoaded = false
    CheckConnection(activity.application).observe(activity) { isConnected ->
        if (isConnected && !nativeLoaded) {
            if (flag() == true && activity.isInternetAvailable() && !activity.isAlreadyPurchased()) {
                adFrameLayout.beVisible()
                shimmerContainerSetting.beVisible()
                refreshAd(activity, shimmerContainerSetting, R.layout.native_ad_small, adFrame, adUnitId) { nativeLoaded = it }
            } else {
                adFrameLayout.beGone()
                shimmerContainerSetting.beGone()
            }
        }
    }
}
