package g

import ads.AdPlayback

/** An ad playing with the player: its playback, and stop() to end it. */
class PlayingAd(val playback: AdPlayback) {
    fun stop() = playback.stop()
}
