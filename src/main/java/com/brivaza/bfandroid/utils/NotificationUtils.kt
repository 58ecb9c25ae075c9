/*
 * Wraps a Context to post broadcast alerts. Constructing it registers a high-importance channel on
 * Android O and later, and notifyPlayerActivity posts a notification on that channel whose tap
 * opens PlayerActivity with the site and broadcast ids, backed by its parent stack. The system
 * NotificationManager is fetched lazily and cached for channel registration, while posting goes
 * through NotificationManagerCompat.
 */
package com.brivaza.bfandroid.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder

import com.brivaza.bfandroid.R
import com.brivaza.bfandroid.ui.activity.PlayerActivity

/**
 * Extends ContextWrapper so that this can serve as the Context for intents, system services and
 * builders.
 */
class NotificationUtils(base: Context) : ContextWrapper(base) {

    companion object {
        /**
         * Shared by channel registration and the builder, so changing it sends posts to a new
         * channel with fresh settings.
         */
        const val CHANNEL_ID = "com.brivaza.pbc"
        const val CHANNEL_NAME = "Live Broadcasts"
        /**
         * A fixed id, so each post replaces the previous broadcast notification instead of adding
         * another.
         */
        const val BROADCAST_NOTIFY_ID = 100
    }

    /**
     * Declared before the init block, so it is already null when init reaches createChannels
     * through manager.
     */
    private var mManager: NotificationManager? = null

    init {
        // .. Here we create a notification channel for the app
        createChannels()
    }

    val manager: NotificationManager?
        get() {
            // Fetched once and cached. The cast is to a nullable type, so a missing service gives
            // null, and the safe calls that follow then skip channel creation.
            if (mManager == null) {
                mManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            }
            return mManager
        }

    /**
     * Channels exist only from API 26; on older devices nothing is registered, and the channel id
     * given to NotificationCompat is ignored there.
     */
    private fun createChannels() {

        // .. Create android channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // .. Create the NotificationChannel
            val notificationChannel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH)

            // .. Configure channel
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lightColor = Color.WHITE
            // On the lock screen the notification shows but its content is hidden.
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

            // .. Create the channel
            // Re-registering an existing channel id on every construction does not reset settings
            // the user has changed.
            manager?.createNotificationChannel(notificationChannel)
        }
    }

    // .. Post a notification that opens the player for the given broadcast
    fun notifyPlayerActivity(title: String?, description: String?, siteId: String, broadcastId: String) {

        // The extra keys are plain strings, so the activity reading them must use the same
        // spelling.
        val newIntent = Intent(this, PlayerActivity::class.java)
        newIntent.putExtra("site_id",siteId)
        newIntent.putExtra("broadcast_id",broadcastId)

        val stackBuilder = TaskStackBuilder.create(this)
        // Adds the parent activities declared for PlayerActivity, so Back from the player moves up
        // through the app instead of leaving it.
        stackBuilder.addNextIntentWithParentStack(newIntent)

        // FLAG_IMMUTABLE exists only from API 23. Request code 0 with FLAG_UPDATE_CURRENT makes
        // every call reuse one PendingIntent and overwrite its extras with the newest ids.
        val resultPendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // .. Build the notification
        val builder = NotificationCompat.Builder(this, NotificationUtils.CHANNEL_ID)
        builder.setContentIntent(resultPendingIntent)
        with(builder) {
            // Title and description may be null, which leaves that line empty.
            setContentTitle(title)
            setContentText(description)
            setSmallIcon(R.drawable.notification)
        }

        val compat = NotificationManagerCompat.from(this)
        compat.notify(BROADCAST_NOTIFY_ID, builder.build())

    }
}
