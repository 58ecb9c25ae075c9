package g

/** Seeking settings of one player: b holds the state, b(Boolean) sets it. */
class e_2 {
    val b = f_2()

    fun b(enabled: Boolean) {
        b.seekingEnabled = enabled
    }
}
