package player.controls

/** A command of the player controls. */
enum class PlayControl {
    Play,
    Pause,
    Mute,
    Unmute,
    FastForward,
    Rewind,
}
