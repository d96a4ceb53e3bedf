/*
 * Holds process-wide values in a companion object: ad counters, notification preference keys,
 * seekbar and zoom settings, preference and billing identifiers, and three language tables. The
 * var fields are mutable globals that start from their literal values each time the process
 * starts, and nothing here saves them.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.helper

import com.elbedex.magnifyingglass.magnifier.flashlight.R

class Constants {
    companion object {
        var adCounter = 0;
        var imagePickerAdCounter = 0;
        var storeImagesAdCounter = 0;
        var adStoreImages = 0;
        var adCounterStoreImage = 0;
        var adCounterSelectImage = 0;
        /**
         * These four keys are the names FireBaseBroadcastReceiver writes through SharedPref, with
         * Notification as the pending-notification flag.
         */
        val Notification = "Notification"
        val NotificationTitle = "title"
        val NotificationBody = "body"
        val NotificationImage = "image"
        var radiusValueSeekbar = 100
        var zoomState = 5
        /**
         * Same name as SharedPref's PREF_NAME, so both refer to one preferences file.
         */
        const val preferenceName = "magnifying"
        val monthlyProductId = "sku_removeads"
        val billingKey =
            "YOUR_BILLING_PUBLIC_KEY"
        val languageCode = "languages_code"
        val permission = "permission"


        /**
         * The languages, languages_codes and flags arrays each hold 22 entries in matching order,
         * so one index gives a name, its code and its drawable; index 2, for example, gives
         * Bangla, bn and bengali. An entry added to one array must go at the same position in the
         * other two.
         */
        val languages = arrayOf(
            "Afrikaans",
            "Arabic",
            "Bangla",
            "Bosnian",
            "Chinese",
            "Croatian",
            "Czech",
            "Danish",
            "Dutch",
            "English",
            "French",
            "German",
            "Hindi",
            "Indonesian",
            "Italian",
            "Japanese",
            "Korean",
            "Portuguese",
            "Russian",
            "Spanish",
            "Thai",
            "Turkish"
        )

        public val languages_codes = arrayOf(
            "af",
            "ar",
            "bn",
            "bs",
            "zh",
            "hr",
            "cs",
            "da",
            "nl",
            "",
            "fr",
            "de",
            "hi",
            "in",
            "it",
            "ja",
            "ko",
            "pt",
            "ru",
            "es",
            "th",
            "tr"
        )

        val flags  = arrayOf(
            R.drawable.afrikaans,
            R.drawable.arabic,
            R.drawable.bengali,
            R.drawable.bosnia,
            R.drawable.china,
            R.drawable.croatian,
            R.drawable.czech,
            R.drawable.danish,
            R.drawable.dutch,
            R.drawable.english,
            R.drawable.french,
            R.drawable.german,
            R.drawable.hindi,
            R.drawable.indonesia,
            R.drawable.italy,
            R.drawable.japan,
            R.drawable.korean,
            R.drawable.portuguese,
            R.drawable.russian,
            R.drawable.spanish,
            R.drawable.thai,
            R.drawable.turkish,
        )


    }
}
