/*
 * Wraps the app's preferences file with typed getters and setters, and each setter commits
 * synchronously before returning. The SharedPreferences and its editor live in the companion
 * object, so every instance reassigns and shares them. A SharedPref must be constructed before any
 * static access to them.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.helper

import android.content.Context
import android.content.SharedPreferences

class SharedPref(var context: Context) {
    var PRIVATE_MODE = 0
    init {
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        editor = pref.edit()
    }

    fun getBoolean(id: String?, value: Boolean): Boolean {
        return pref.getBoolean(id, false)
    }

    fun putBoolean(id: String?, value: Boolean) {

        editor.putBoolean(id, value)
        editor.commit()
    }

    fun getString(id: String?, value: String?): String? {
        return pref.getString(id, value)
    }

    fun putString(id: String?, value: String?) {

        editor.putString(id, value)
        editor.commit()
    }

    /**
     * Returns 0 when the name has never been set.
     */
    fun getInteger(name: String): Int {
        return pref.getInt(name, 0)
    }

    fun setInteger(name: String, position: Int) {
        editor.putInt(name, position)
        editor.commit()
    }

    companion object {

        private const val PREF_NAME = "magnifying"
        //Shared Pref
        lateinit var pref: SharedPreferences
        lateinit var editor: SharedPreferences.Editor
    }


}
