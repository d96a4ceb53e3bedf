package com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig

import com.google.gson.annotations.SerializedName

/**
 * Every entry defaults to enabled (value true). This object, serialized to JSON, is the in-app
 * default for the remote key, so ads stay on until a fetched value says otherwise.
 */
data class AdsRemoteConfigModel(
    @SerializedName("AppOpenId")
    val AppOpenId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("SplashInterstitialId")
    var SplashInterstitialId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("MainInterstitialId")
    var MainInterstitialId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("SplashNativeId")
    val SplashNativeId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("IndexNativeId")
    val IndexNativeId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("LiveMagnifierNativeId")
    val LiveMagnifierNativeId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("ImageMagnifierNativeId")
    val ImageMagnifierNativeId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("ImageMagnifierResultNativeId")
    val ImageMagnifierResultNativeId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("ViewSavedFilesNativeId")
    val ViewSavedFilesNativeId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("NotificationNativeId")
    val NotificationNativeId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("Subscription")
    val Subscription: RemoteAdDetails = RemoteAdDetails(true)
) {
    /**
     * Returns Any's class@hash form instead of the data-class field listing.
     */
    override fun toString(): String {
        return super.toString()
    }
}
