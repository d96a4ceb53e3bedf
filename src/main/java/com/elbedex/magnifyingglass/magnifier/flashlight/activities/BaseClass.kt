package com.elbedex.magnifyingglass.magnifier.flashlight.activities

import android.app.Activity
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import com.elbedex.magnifyingglass.magnifier.flashlight.helper.Constants
import java.util.Locale

/**
 * The screens that read the "LanguagePreference" store and apply its language.
 */
open class BaseClass : AppCompatActivity() {
    val getPref: SharedPreferences by lazy {
        this.getSharedPreferences("LanguagePreference", Activity.MODE_PRIVATE)
    }

    fun setLocale() {
        var lang = ""
        // The language is read only when a code is stored.
        if (getPref.contains(Constants.languageCode)) {
            lang = getPref.getString(Constants.languageCode, "").toString()
        }
        val locale = Locale(lang)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)

    }
}
