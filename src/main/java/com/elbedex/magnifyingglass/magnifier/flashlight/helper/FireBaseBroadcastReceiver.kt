/*
 * Receives a broadcast and saves its notification extras to SharedPref so other screens can read
 * them later. The pending-notification flag is cleared on every broadcast. It is set again only
 * when the extras carry a non-empty body, and then the title, body and image are stored beside it.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class FireBaseBroadcastReceiver : BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {

        val prefs_notification: SharedPref? =
            context?.let { SharedPref(it) }
        if (prefs_notification != null) {
            // The flag is cleared first, so a broadcast without a body leaves it false while any
            // earlier title and body stay stored.
            prefs_notification.putBoolean(Constants.Notification, false)
        }

        val bundle = intent?.extras

        Log.d("adssdfasas", "onReceive: "+bundle)
        // get string of data
        val message = bundle?.getString("body")
        if (bundle != null) {
            if (message != null) {
                // An empty body counts as no message.
                if (message.length > 0) {
                    // store notification data in shared preferences
                    if (prefs_notification != null) {
                        prefs_notification.putBoolean(Constants.Notification, true)
                    }
                    if (prefs_notification != null) {
                        prefs_notification.putString(Constants.NotificationTitle,bundle.getString("title").toString())

                    }
                    if (prefs_notification != null) {
                        prefs_notification.putString(Constants.NotificationBody,bundle.getString("body").toString())
                    }
                    if (prefs_notification != null) {
                        prefs_notification.putString(Constants.NotificationImage,bundle.getString("image").toString())

                    }

                }
            }
        }


    }
}
