/*
 * Drives PlayerControlsImpl through a BFPlayer and reads the effect from its ExoPlayer: play,
 * pause and speed, seeking gated by enable and disable, and an ad that takes play, pause and stop
 * while it plays. The ad is handed to the controls through _playingAd and released through
 * _finishedAd, after which pause no longer reaches it.
 */
package com.brivaza.bfsdk.player.controls

import ads.AdPlayback

import androidx.test.core.app.ApplicationProvider

import com.brivaza.bfsdk.player.BFPlayer
import com.brivaza.pbc.ScreenHost

import com.google.android.exoplayer2.Player

import g.PlayingAd

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayerControlsImplTest {
    private val player = BFPlayer(ApplicationProvider.getApplicationContext())
    private val controls = player.controls
    private val exo = player.exoPlayer

    /**
     * Releases the player after each test; stopServer does nothing when no server was started.
     */
    @After
    fun stop() {
        player.release()
        ScreenHost.stopServer()
    }

    @Test
    fun playPauseAndSpeedReachThePlayer() {
        controls.play()
        assertTrue(exo.playWhenReady)
        controls.pause()
        assertFalse(exo.playWhenReady)
        controls.setPlaybackSpeed(2f)
        assertEquals(2f, exo.playbackParameters.speed)
    }

    @Test
    fun seeksOnlyWhileSeekingIsEnabled() {
        ScreenHost.startServer()
        player.play("http://127.0.0.1:8765/files/stream.wav")
        // Seeking needs a prepared stream, so the looper runs until the player is ready.
        while (exo.playbackState != Player.STATE_READY) ScreenHost.settle(50)
        controls.pause()
        controls.seekTo(30_000)
        // Lets the seek to 30 000 ms be applied before seeking is disabled.
        ScreenHost.settle(100)
        controls.disableSeeking()
        controls.fastForward()
        controls.rewind()
        controls.seekToBeginning()
        // With seeking disabled, fast-forward, rewind and seek-to-beginning all leave the position
        // at 30 000 ms.
        assertEquals(30_000, exo.currentPosition)
        controls.enableSeeking()
        controls.fastForward()
        // Fast-forward moves 10 s, 30 000 to 40 000; the two rewinds below go back 20 s to 20 000.
        assertEquals(40_000, exo.currentPosition)
        controls.rewind()
        controls.rewind()
        assertEquals(20_000, exo.currentPosition)
        controls.seekToBeginning()
        assertEquals(0, exo.currentPosition)
    }

    @Test
    fun playingAdsFollowThePlayerUntilFinished() {
        val ad = AdPlayback()
        // While an ad plays, pause, play and stop go to its AdPlayback.
        controls._playingAd(PlayingAd(ad))
        controls.pause()
        assertTrue(ad.isPaused)
        controls.play()
        assertFalse(ad.isPaused)
        controls.stop()
        assertTrue(ad.isStopped)

        val finished = PlayingAd(AdPlayback())
        controls._playingAd(finished)
        controls._finishedAd(finished)
        // After _finishedAd the ad no longer follows the controls, so this pause leaves it
        // unpaused.
        controls.pause()
        assertFalse(finished.playback.isPaused)
    }
}
