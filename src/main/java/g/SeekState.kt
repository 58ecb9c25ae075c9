package g

/** Seeking state of one player. */
class SeekState {
    var seekingEnabled = false
}
