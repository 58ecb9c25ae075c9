/*
 * Relays playback commands both to the ads registered as playing and to the main player reached
 * through PlayerManager. Ads join the list through _playingAd and leave through _finishedAd, so
 * pause, play and stop reach only ads registered between those two calls. Seek moves first check
 * the player's seekingEnabled flag, then step off the live edge.
 */
package com.brivaza.bfsdk.player.controls

import g.PlayingAd
import g.PlayerManager

class PlayerControlsImpl(private val playerManager: PlayerManager): PlayerControls {

    /**
     * Adding the same ad twice keeps two entries, and each _finishedAd call removes only one of
     * them; removing null or an unknown ad leaves the list unchanged.
     */
    private val playingAds = arrayListOf<PlayingAd>()

    override fun _playingAd(ad: PlayingAd) {
        playingAds.add(ad)
    }

    override fun _finishedAd(ad: PlayingAd?) {
        playingAds.remove(ad)
    }

    override fun pause() {
        for (i in playingAds.indices) {
            playingAds[i].playback.pause()
        }

        playerManager.pause()
    }

    override fun play() {
        for (i in playingAds.indices) {
            playingAds[i].playback.resume()
        }

        playerManager.player.setPlayWhenReady(true)
        playerManager.player.play()
    }

    /**
     * Ads are stopped outright, while the main player is only paused.
     */
    override fun stop() {
        for (i in playingAds.indices) {
            playingAds[i].stop()
        }

        playerManager.player.pause()
    }

    override fun seekTo(position: Long) {
        playerManager.seekTo(position)
    }

    override fun seekToBeginning() {
        // With seeking disabled the call does nothing and reports nothing.
        if (playerManager.player.seekSettings.state.seekingEnabled) {
            playerManager.player.seekTo(0L)
            playerManager.player.leaveLiveEdge()
        }
    }

    override fun seekToLive() {
        playerManager.seekToLive()
        // Calling play afterwards resumes any registered ads and starts the main player at the
        // live position.
        play()
    }

    override fun fastForward() {
        if (playerManager.player.seekSettings.state.seekingEnabled) {
            playerManager.player.seekForward()
            playerManager.player.leaveLiveEdge()
        }
    }

    override fun rewind() {
        if (playerManager.player.seekSettings.state.seekingEnabled) {
            playerManager.player.seekBack()
            playerManager.player.leaveLiveEdge()
        }
    }

    override fun disableSeeking() {
        playerManager.player.seekSettings.setSeekingEnabled(false)
    }

    override fun enableSeeking() {
        playerManager.player.enableSeeking()
    }

    override fun setPlayerSeekRate(forwards: Long, backwards: Long) {
        // No-op: the seek rate is not configurable
    }

    override fun resetPlayerSeekRate() {
        // No-op: the seek rate is not configurable
    }

    override fun setPlaybackSpeed(speed: Float) {
        playerManager.player.setPlaybackSpeed(speed)
    }

    override val isPlaying: Boolean
        get() = playerManager.player.isPlaying()
}
