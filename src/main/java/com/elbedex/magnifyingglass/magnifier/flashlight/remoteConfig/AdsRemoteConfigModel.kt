/*
 * Holds the ad on/off flags that Remote Config delivers as one JSON string and that Gson reads
 * back into this model. Each JSON key named in @SerializedName maps to a RemoteAdDetails object.
 * Every property defaults to an enabled flag, so the serialized default instance is the all-true
 * fallback that RemoteClient registers. A key that is missing from the fetched JSON keeps its
 * enabled default.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig

import com.google.gson.annotations.SerializedName

data class AdsRemoteConfigModel(
    @SerializedName("AppOpenId")
    val appOpenId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("SplashInterstitialId")
    var splashInterstitialId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("MainInterstitialId")
    var mainInterstitialId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("SplashNativeId")
    val splashNativeId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("IndexNativeId")
    val indexNativeId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("LiveMagnifierNativeId")
    val liveMagnifierNativeId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("ImageMagnifierNativeId")
    val imageMagnifierNativeId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("ImageMagnifierResultNativeId")
    val imageMagnifierResultNativeId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("ViewSavedFilesNativeId")
    val viewSavedFilesNativeId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("NotificationNativeId")
    val notificationNativeId: RemoteAdDetails = RemoteAdDetails(true),
    @SerializedName("Subscription")
    val subscription: RemoteAdDetails = RemoteAdDetails(true)
) {
    /**
     * Calls Any's identity string rather than the generated data-class listing, so printing the
     * model shows no flag values.
     */
    override fun toString(): String {
        return super.toString()
    }
}
