/*
 * Checks that PlayerUIViewModel's audio-only value is false once the loaded media shows a video
 * track beside its audio track.
 */
package com.brivaza.bfsdk.player.ui.viewmodel

import androidx.test.core.app.ApplicationProvider

import com.brivaza.bfsdk.player.BFPlayer
import com.brivaza.bfsdk.player.ui.PlayerViewModelValueID
import com.brivaza.pbc.ScreenHost

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerUIViewModelTest {
    /** PlayerActivityTest sees an audio track alone turn it on; a video track beside the audio keeps it off. */
    @Test
    fun aVideoTrackIsNotAudioOnly() {
        val player = BFPlayer(ApplicationProvider.getApplicationContext())
        // The value holder is taken before playback starts and read only after both track groups
        // have loaded.
        val audioOnly = PlayerUIViewModel(player) {}.getValue(PlayerViewModelValueID.IsInAudioOnlyMode.ordinal)!!
        player.play(javaClass.getResource("/video-and-audio.mp4")!!.toString())
        // Waits for the video and the audio track group, then settles so the view model can react
        // to them.
        ScreenHost.await({ "the tracks do not load" }) { player.exoPlayer.currentTrackGroups.length == 2 }
        ScreenHost.settle(100)
        assertEquals(false, audioOnly.value)
        player.release()
    }
}
