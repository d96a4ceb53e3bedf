package com.elbedex.magnifyingglass.magnifier.flashlight

import android.app.Application
import android.content.Context
import com.elbedex.magnifyingglass.magnifier.flashlight.ads.OpenApp
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp

class GlobalApplication : Application() {
    companion object {
        lateinit var context: Context
        var appOpen: OpenApp? = null
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        // Options come from the google_app_id, google_api_key and gcm_defaultSenderId strings.
        FirebaseApp.initializeApp(this)
        MobileAds.initialize(this)
    }
}
