/*
 * Pairs an image's absolute path with a name; equality compares both fields.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.model

data class Images(val absolutePath: String, val name: String)
