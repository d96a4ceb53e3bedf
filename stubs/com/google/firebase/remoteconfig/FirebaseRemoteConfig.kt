// Stand-in for Firebase Remote Config: its service cannot be reached from here. Served values
// come from a local JSON file named by the system property "remote.config.file" or the
// environment variable REMOTE_CONFIG_FILE; with none, a fetch fails as the real one does
// offline and the defaults stay in force.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.File

class FirebaseRemoteConfig private constructor() {
    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    @Volatile
    private var active: Map<String, String> = emptyMap()

    @Volatile
    private var settings: FirebaseRemoteConfigSettings? = null

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult<Void?>(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults = defaults.mapValues { it.value.toString() }
        return Tasks.forResult<Void?>(null)
    }

    /** Reads the served values from the local file and activates them; fails with none. */
    fun fetchAndActivate(): Task<Boolean> {
        val path = System.getProperty("remote.config.file")?.takeIf { it.isNotBlank() }
            ?: System.getenv("REMOTE_CONFIG_FILE")?.takeIf { it.isNotBlank() }
        val served = path?.let { readConfig(File(it)) }
            ?: return Tasks.forException<Boolean>(
                FirebaseRemoteConfigException("fetch failed: no config source")
            )
        active = served
        return Tasks.forResult(true)
    }

    /** The active value, else the default, else "". */
    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    private fun readConfig(file: File): Map<String, String>? = try {
        val json = JSONObject(file.readText())
        val values = HashMap<String, String>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val name = keys.next()
            val value = json.get(name)
            values[name] = if (value is String) value else value.toString()
        }
        values
    } catch (e: Exception) {
        null
    }

    companion object {
        private val shared = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
