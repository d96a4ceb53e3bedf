/*
 * Holds one boolean ad flag read from JSON key "value".
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.remoteConfig

import com.google.gson.annotations.SerializedName

data class RemoteAdDetails(
    @SerializedName("value")
    val value: Boolean = false
)
