package g

/** The player manager around one player (b). */
class d_2(val b: b_2) {
    /** Pauses. */
    fun b() = b.pause()

    /** Seeks to the position, in milliseconds. */
    fun a(position: Long) {
        b.seekTo(position)
        b.d()
    }

    /** Goes to the live edge: the default position of the current item. */
    fun c() {
        b.player.seekToDefaultPosition()
        b.f = true
    }
}
