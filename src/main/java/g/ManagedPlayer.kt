package g

import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * The player: ExoPlayer's calls, seeking in fixed steps, and whether playback stands at the live
 * edge.
 */
class ManagedPlayer(val player: SimpleExoPlayer) {
    val seekSettings = SeekSettings()
    var isAtLiveEdge = true

    fun setPlayWhenReady(playWhenReady: Boolean) = player.setPlayWhenReady(playWhenReady)
    fun play() = player.play()
    fun pause() = player.pause()
    fun seekTo(position: Long) = player.seekTo(position)
    fun seekForward() = player.seekTo(player.currentPosition + SEEK_STEP_MS)
    fun seekBack() = player.seekTo(maxOf(0L, player.currentPosition - SEEK_STEP_MS))
    fun setPlaybackSpeed(speed: Float) = player.setPlaybackParameters(PlaybackParameters(speed))
    fun isPlaying(): Boolean = player.isPlaying

    /** After a seek: playback has left the live edge. */
    fun leaveLiveEdge() {
        isAtLiveEdge = false
    }

    fun enableSeeking() = seekSettings.setSeekingEnabled(true)

    private companion object {
        const val SEEK_STEP_MS = 10_000L
    }
}
