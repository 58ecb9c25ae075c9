/*
 * Posts one player notification under Robolectric and checks its channel, title, text, and the
 * activities its tap opens.
 */
package com.brivaza.bfandroid.utils

import android.app.NotificationManager

import androidx.test.core.app.ApplicationProvider

import com.brivaza.bfandroid.ui.activity.MainActivity
import com.brivaza.bfandroid.ui.activity.PlayerActivity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationUtilsTest {
    @Test
    fun notificationOpensThePlayerOverItsParent() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        NotificationUtils(context).notifyPlayerActivity("Eagles vs Hawks", "Live now", "7", "101")

        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, notifications.size)
        val notification = notifications[0]
        // The channel id is the app's package name.
        assertEquals("com.brivaza.pbc", notification.channelId)
        assertEquals("Eagles vs Hawks", notification.extras.getString("android.title"))
        assertEquals("Live now", notification.extras.getString("android.text"))
        // The content intent carries a stack of two intents, MainActivity under PlayerActivity, so
        // going back from the player lands on the main screen. Only the player intent's ids are
        // checked.
        val intents = shadowOf(notification.contentIntent).savedIntents
        assertEquals(listOf(MainActivity::class.java.name, PlayerActivity::class.java.name), intents.map { it.component!!.className })
        assertEquals("7" to "101", intents[1].getStringExtra("site_id") to intents[1].getStringExtra("broadcast_id"))
    }
}
