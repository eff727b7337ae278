/*
 * Registers the "message" notification channel that JpushReceiver posts to. Channels exist only
 * from API 26, so on older devices this does nothing and notifications need no channel.
 */
package com.elsazo.buildshop.push

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

object NotificationChannelCreator {
    // 消息类型
    const val CHANNEL_MESSAGE_ID = "message"
    const val CHANNEL_MESSAGE_NAME = "新消息"
    const val CHANNEL_MESSAGE_DESC = "平台发送的新消息"

    /**
     * Must run before any notification is posted on CHANNEL_MESSAGE_ID. Calling it again with the
     * same id keeps the existing channel and only updates its name and description.
     */
    fun createNotificationChannel(context: Application) {
        // Create the NotificationChannel, on API 26 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var channel: NotificationChannel
            // 通知栏
            channel = NotificationChannel(
                CHANNEL_MESSAGE_ID,
                CHANNEL_MESSAGE_NAME,
                NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = CHANNEL_MESSAGE_DESC

            // Register the channel with the system
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

        }
    }
}
