/*
 * Groups a language label, an Int flag value and a language code; equality compares all three.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.model

data class LanguageModel(val language: String, val flag: Int, val languageCode: String)
