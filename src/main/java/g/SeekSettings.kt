package g

/** Seeking settings of one player: state holds them, setSeekingEnabled sets them. */
class SeekSettings {
    val state = SeekState()

    fun setSeekingEnabled(enabled: Boolean) {
        state.seekingEnabled = enabled
    }
}
