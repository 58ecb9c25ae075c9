// Stand-in for the ad service, which is not rebuilt here: one ad's playback that only keeps the
// state its calls set.
package ads

class AdPlayback {
    var isPaused = false
        private set
    var isStopped = false
        private set

    fun pause() {
        isPaused = true
    }

    fun resume() {
        isPaused = false
    }

    fun stop() {
        isStopped = true
    }
}
