package g

/** Seeking state of one player. */
class f_2 {
    var seekingEnabled = false
}
