// Stand-in for Firebase Remote Config: its service cannot be reached from here. Served values
// come from a local JSON file named by the system property "remote.config.file" or the
// environment variable REMOTE_CONFIG_FILE; with none, a fetch fails as the real one does
// offline and the defaults stay in force.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder {
            minimumFetchIntervalInSeconds = duration
            return this
        }

        fun build(): FirebaseRemoteConfigSettings =
            FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
