/*
 * Turns each incoming Firebase message into a system notification that opens SplashScreen when
 * tapped. On Android 8 and later it first creates the channel. It then builds a notification
 * titled with the app name and carrying the message's notification body, and posts it under one
 * fixed id.
 */
package com.elbedex.magnifyingglass.magnifier.flashlight.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.elbedex.magnifyingglass.magnifier.flashlight.R
import com.elbedex.magnifyingglass.magnifier.flashlight.activities.SplashScreen

class MyFirebaseInstanceIdService : FirebaseMessagingService() {


    // show notification on mobile device screen
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val mChannel: NotificationChannel
        val NOTIFICATION_CHANNEL_NAME = getString(R.string.app_name)
        // Channel id and name are both the app name string, so the builder below must use that
        // same id.
        val NOTIFICATION_CHANNEL_ID = getString(R.string.app_name)

        val notificationIntent = Intent(this, SplashScreen::class.java)
        // Android 12 requires an explicit mutability flag on a PendingIntent, so newer versions
        // get FLAG_IMMUTABLE.
        val contentIntent = PendingIntent.getActivity(
            this, 1, notificationIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)


        val mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val importance = NotificationManager.IMPORTANCE_HIGH
        // Starts at once, vibrates 1000 ms, pauses 500 ms, then vibrates 1000 ms.
        val vibratePattern = longArrayOf(0, 1000, 500, 1000)
        // Channels exist only from Android 8; creating one that already exists leaves its
        // importance and vibration settings unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
                importance
            )
            mChannel.description = ""
            mChannel.enableLights(true)
            mChannel.setVibrationPattern(vibratePattern)
            mChannel.enableVibration(true)
            mNotificationManager.createNotificationChannel(mChannel)
        }

        val mBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        mBuilder
            .setAutoCancel(true)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(remoteMessage.notification?.body)
            .setContentIntent(contentIntent)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.app_icon)
            .setColor(Color.BLUE)

        // A fixed id makes each new message replace the previous notification instead of stacking.
        mNotificationManager.notify(1000, mBuilder.build())
    }
}
