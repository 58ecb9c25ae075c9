package com.brivaza.bfsdk.player.controls

import g.PlayingAd

/**
 * What the player screen can do to the player and to the ads playing with it.
 */
interface PlayerControls {
    fun _playingAd(ad: PlayingAd)
    fun _finishedAd(ad: PlayingAd?)
    fun pause()
    fun play()
    fun stop()
    fun seekTo(position: Long)
    fun seekToBeginning()
    fun seekToLive()
    fun fastForward()
    fun rewind()
    fun disableSeeking()
    fun enableSeeking()
    fun setPlayerSeekRate(forwards: Long, backwards: Long)
    fun resetPlayerSeekRate()
    fun setPlaybackSpeed(speed: Float)
    val isPlaying: Boolean
}
