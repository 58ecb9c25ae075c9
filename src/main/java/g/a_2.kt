package g

import ads.AdPlayback

/** An ad playing with the player: b is its playback, a() stops it. */
class a_2(val b: AdPlayback) {
    fun a() = b.stop()
}
