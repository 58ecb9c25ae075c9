/*
 * Opens PlayerActivity for a broadcast served by ScreenHost's local server, then drives its
 * controls by their position. It also checks that an unknown broadcast shows the server's message
 * and that escape closes the screen.
 */
package com.brivaza.bfandroid.ui.activity

import com.brivaza.bfsdk.player.ui.PlayerViewModelValueID
import com.brivaza.pbc.ScreenHost

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp")
class PlayerActivityTest {
    @Before
    fun start() = ScreenHost.startServer()

    @After
    fun stop() = ScreenHost.stopServer()

    @Test
    fun playsTheBroadcastUnderItsControls() {
        val activity = ScreenHost.launch(PlayerActivity::class.java, mapOf("site_id" to "7", "broadcast_id" to "101"))
        ScreenHost.awaitText(activity, "Eagles vs Hawks")
        ScreenHost.awaitText(activity, "North High")
        val player = activity.player.exoPlayer
        val viewModel = activity.viewModel
        assertEquals("http://127.0.0.1:8765/files/poster-blue.png", viewModel.posterUrl.value)
        // The poster is still visible here because no video frame has been drawn yet.
        assertEquals(true, viewModel.getValue(PlayerViewModelValueID.IsPosterVisible.ordinal)!!.value)
        ScreenHost.await({ "the broadcast does not play" }) { player.isPlaying }
        // Gives the controls 500 ms to pick up the playing state before they are clicked.
        ScreenHost.settle(500) // for the controls to show it
        ScreenHost.awaitText(activity, "Audio Only") // the stand-in's stream has an audio track alone

        // Left to right: play/pause, mute, the centre button, rewind/fast-forward, Speed.
        val control = { index: Int -> ScreenHost.click(ScreenHost.clickables(activity)[index]) }
        // Index 2 is the centre button: the first press pauses and the second resumes.
        control(2)
        assertFalse(player.isPlaying)
        control(2)
        assertTrue(player.isPlaying)

        // Index 1 toggles mute, moving the volume between 0 and 1.
        control(1)
        assertEquals(0f, player.volume)
        control(1)
        assertEquals(1f, player.volume)

        // Starting at normal speed, the Speed button moves to the next listed speed, 1.5.
        ScreenHost.click(activity, "Speed")
        assertEquals(1.5f, player.playbackParameters.speed)
    }

    @Test
    fun unknownBroadcastShowsTheMessage() {
        val activity = ScreenHost.launch(PlayerActivity::class.java, mapOf("site_id" to "7", "broadcast_id" to "999"))
        // The failure message replaces the spinner and nothing plays; pressing escape finishes the
        // activity.
        ScreenHost.awaitText(activity, "Broadcast 999 of site 7 was not found")
        assertFalse(activity.player.exoPlayer.isPlaying)
        ScreenHost.click(activity, "escape")
        assertTrue(activity.isFinishing)
    }
}
