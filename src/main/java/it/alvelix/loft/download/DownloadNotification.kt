/*
 * Builds the ongoing progress notification that DownloadService shows while it runs in the
 * foreground. Each getNotification call first makes sure the download channel exists, then returns
 * a new notification with a 0 to 100 progress bar and the video title added after the description
 * text. The channel is low importance, with no sound, vibration or lights. Constructing the class
 * clears every notification the app is currently showing.
 */
package it.alvelix.loft.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color

import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat

import it.alvelix.loft.App
import it.alvelix.loft.R

class DownloadNotification(val downloadService: DownloadService) {
    val NOTIFICATION_NAME = "TvLoft downloader"
    val NOTIFICATION_DESCRIPTION = "TvLoft downloader"
    private val mNotificationManager: NotificationManager
    val CHANNEL_ID = "it.alvelix.loft.download"

    init {
        // cancelAll removes all of this app's notifications, including any progress notification
        // still on screen, when the service creates this helper.
        mNotificationManager = downloadService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancelAll()
    }

    fun getNotification(title: String, progress: Int): Notification {
        createChannel()
        // The progress bar's maximum is 100, so callers pass a percent; ongoing and not
        // auto-cancel means the user cannot swipe it away during a download.
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(downloadService, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setColor(
                    ResourcesCompat.getColor(App.instance.resources, R.color.primaryColor, null)
                )
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentTitle(App.instance.getString(R.string.DOWNLOAD_TITLE))
                .setContentText(App.instance.getString(R.string.DOWNLOAD_DESCRIPTION) + " " + title)
                .setProgress(100, progress, false)
                .setWhen(0)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // No default sound, vibration or lights, because the notification is posted again on every
        // percent change.
        builder.setDefaults(0)
        return builder.build()
    }

    private fun createChannel() {
        // This runs on every call, but the channel is created only once; after that the system
        // keeps its settings and ignores these values.
        if (mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            val name: CharSequence = NOTIFICATION_NAME
            val description: String = NOTIFICATION_DESCRIPTION
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
            mChannel.description = description
            mChannel.enableLights(false)
            mChannel.setSound(null, null)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(false)
            mNotificationManager.createNotificationChannel(mChannel)
        }
    }
}
