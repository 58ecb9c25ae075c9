package com.brivaza.bfsdk.player.controls

import g.a_2
import g.d_2

class PlayerControlsImpl(private val playerManager: d_2): PlayerControls {

    /**
     * Ads currently playing. Duplicates are kept, so an ad added twice stays here until it is
     * finished twice.
     */
    private val playingAds = arrayListOf<a_2>()

    override fun _playingAd(ad: a_2) {
        playingAds.add(ad)
    }

    override fun _finishedAd(ad: a_2?) {
        // Removes only the first matching entry; an ad that is not in the list is ignored.
        playingAds.remove(ad)
    }

    override fun pause() {
        // Every tracked ad is paused before the main player.
        for (i in playingAds.indices) {
            playingAds[i].b.pause()
        }

        playerManager.b()
    }

    override fun play() {
        for (i in playingAds.indices) {
            playingAds[i].b.resume()
        }

        playerManager.b.setPlayWhenReady(true)
        playerManager.b.play()
    }

    override fun stop() {
        for (i in playingAds.indices) {
            playingAds[i].a()
        }

        playerManager.b.pause()
    }

    override fun seekTo(position: Long) {
        playerManager.a(position)
    }

    override fun seekToBeginning() {
        // Does nothing while seeking is disabled; fastForward and rewind follow the same rule.
        if (playerManager.b.e.b.seekingEnabled) {
            playerManager.b.seekTo(0L)
            playerManager.b.d()
        }
    }

    override fun seekToLive() {
        playerManager.c()
        // Going through play() also resumes tracked ads, not only the main player.
        play()
    }

    override fun fastForward() {
        if (playerManager.b.e.b.seekingEnabled) {
            playerManager.b.seekForward()
            playerManager.b.d()
        }
    }

    override fun rewind() {
        if (playerManager.b.e.b.seekingEnabled) {
            playerManager.b.seekBack()
            playerManager.b.d()
        }
    }

    override fun disableSeeking() {
        playerManager.b.e.b(false)
    }

    override fun enableSeeking() {
        playerManager.b.a()
    }

    override fun setPlayerSeekRate(forwards: Long, backwards: Long) {
        // No-op: the seek rate is not configurable
    }

    override fun resetPlayerSeekRate() {
        // No-op: the seek rate is not configurable
    }

    override fun setPlaybackSpeed(speed: Float) {
        playerManager.b.setPlaybackSpeed(speed)
    }

    override val isPlaying: Boolean
        get() = playerManager.b.isPlaying()
}
