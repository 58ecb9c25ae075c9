package g

/** The player manager around one player. */
class PlayerManager(val player: ManagedPlayer) {
    fun pause() = player.pause()

    /** Seeks to the position, in milliseconds. */
    fun seekTo(position: Long) {
        player.seekTo(position)
        player.leaveLiveEdge()
    }

    /** Goes to the live edge: the default position of the current item. */
    fun seekToLive() {
        player.player.seekToDefaultPosition()
        player.isAtLiveEdge = true
    }
}
