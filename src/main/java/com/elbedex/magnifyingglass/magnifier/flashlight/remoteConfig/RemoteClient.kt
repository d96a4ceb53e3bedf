/*
 * Fetches the ad flags from Firebase Remote Config and parses them into AdsRemoteConfigModel.
 * getSplashRemoteConfig first calls init, which sets the minimum fetch interval and registers the
 * serialized all-true model as the default under the R.string.remote_topic key. It then calls
 * fetchAndActivate. On success it parses that key's string, caches the result in remoteAdSettings
 * and passes it to the listener. On failure it does neither, so remoteAdSettings keeps its earlier
 * value, which is null before the first success.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.elbedex.magnifyingglass.magnifier.flashlight.R

object RemoteClient {

    /**
     * 60 * 60 = 3600 seconds, one hour. init resets it to this value on every call.
     */
    var fetchInterval: Long = 60 * 60
    var remoteAdSettings: AdsRemoteConfigModel? = null

    private fun init(context: Context): FirebaseRemoteConfig {
        fetchInterval = 60 * 60
        Log.e("TAG", "init: "+fetchInterval+" " )
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(fetchInterval)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // If no value has been fetched, getString returns this JSON, so every flag reads true.
        firebaseRemoteConfig.setDefaultsAsync(
            mapOf(
                context.getString(R.string.remote_topic) to Gson().toJson(
                    AdsRemoteConfigModel()
                )
            )
        )

        return firebaseRemoteConfig
    }

    private fun getRemoteConfig(context: Context, firebaseRemoteConfig: FirebaseRemoteConfig): AdsRemoteConfigModel {
        val remoteTopic = firebaseRemoteConfig.getString(context.getString(R.string.remote_topic))
        Log.e("TAG", "getRemoteConfig\n$remoteTopic")
        // Keys missing from the fetched JSON keep their constructor defaults. Malformed JSON makes
        // Gson throw inside the completion callback.
        return Gson().fromJson(remoteTopic, AdsRemoteConfigModel::class.java)
    }

    fun getSplashRemoteConfig(context: Activity, listener: ((AdsRemoteConfigModel) -> Unit)) {
            val firebaseRemoteConfig = init(context)
            // Because the callback is scoped to the Activity, the Tasks API removes it when that
            // Activity stops.
            firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(
                context
            ) { task ->
                if (task.isSuccessful) {
                    remoteAdSettings = getRemoteConfig(context, firebaseRemoteConfig)

                    remoteAdSettings?.let {
                        listener.invoke(it)
                    }
                }
            }

    }
}
