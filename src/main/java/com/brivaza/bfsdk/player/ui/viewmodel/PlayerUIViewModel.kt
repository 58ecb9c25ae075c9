/*
 * Turns the BFPlayer's ExoPlayer events into LiveData for the player screen, and the screen's
 * presses into player commands. The init block adds one listener that sets the Boolean values;
 * load fetches a broadcast through the client, fills title, site and poster, then starts playback.
 * playControl and onPlayerUiElementPressed send input either to BFPlayer's controls or straight to
 * the ExoPlayer. Callers read the Boolean values through getValue by PlayerViewModelValueID
 * ordinal.
 */
package com.brivaza.bfsdk.player.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.brivaza.bfsdk.clientapi.BFClient
import com.brivaza.bfsdk.clientapi.Callback
import com.brivaza.bfsdk.models.api.BFBroadcast
import com.brivaza.bfsdk.player.BFPlayer
import com.brivaza.bfsdk.player.ui.PlayerViewModelValueID
import com.brivaza.bfsdk.player.ui.UIElement

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.MimeTypes

import player.controls.PlayControl

/**
 * The player screen's state, following the real player and the loaded broadcast, and its commands.
 * onEscape leaves the player.
 */
class PlayerUIViewModel(private val player: BFPlayer, private val onEscape: () -> Unit) {
    private val _overlayData = MutableLiveData<PlayerOverlayData?>(null)
    val overlayData: LiveData<PlayerOverlayData?> = _overlayData
    val currentUIMode: LiveData<String> = MutableLiveData(PlayerUIMode.Local.name)
    val posterUrl = MutableLiveData<String?>()
    val title = MutableLiveData<String?>()
    val site = MutableLiveData<String?>()

    /**
     * Before any player event, the poster shows and the escape button is offered. The listener
     * below changes only the first four values; nothing in this class changes HasEscapeButton.
     */
    private val values = mapOf(
        PlayerViewModelValueID.IsPlaying to MutableLiveData(false),
        PlayerViewModelValueID.IsBuffering to MutableLiveData(false),
        PlayerViewModelValueID.IsInAudioOnlyMode to MutableLiveData(false),
        PlayerViewModelValueID.IsPosterVisible to MutableLiveData(true),
        PlayerViewModelValueID.HasEscapeButton to MutableLiveData(true),
    )

    init {
        player.exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                values.getValue(PlayerViewModelValueID.IsPlaying).value = isPlaying
            }

            override fun onPlaybackStateChanged(state: Int) {
                // Buffering is true only in STATE_BUFFERING, so reaching READY, ENDED or IDLE
                // clears it.
                values.getValue(PlayerViewModelValueID.IsBuffering).value = state == Player.STATE_BUFFERING
            }

            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
                // Each group's track type comes from the MIME type of its first format. Groups
                // that are all audio give only TRACK_TYPE_AUDIO, so audio-only mode turns on; one
                // video group turns it off. An empty array also gives false.
                val types = (0 until trackGroups.length).map { MimeTypes.getTrackType(trackGroups[it].getFormat(0).sampleMimeType) }
                values.getValue(PlayerViewModelValueID.IsInAudioOnlyMode).value =
                    C.TRACK_TYPE_AUDIO in types && C.TRACK_TYPE_VIDEO !in types
            }

            override fun onRenderedFirstFrame() {
                // Once the first video frame is drawn, the poster hides, and this class never
                // shows it again.
                values.getValue(PlayerViewModelValueID.IsPosterVisible).value = false
            }
        })
    }

    /**
     * Every enum entry has a LiveData in values, so a valid ordinal never gets null. An id outside
     * 0 until 5 throws from the values() array instead.
     */
    fun getValue(id: Int): LiveData<Boolean>? = values[PlayerViewModelValueID.values()[id]]

    /** Loads the broadcast and plays its stream; the overlay shows the load, then any failure. */
    fun load(client: BFClient, siteId: String, broadcastId: String) {
        // Shows a spinner with no message while the request runs.
        _overlayData.value = PlayerOverlayData(null, true)
        client.getBroadcast(siteId, broadcastId, object : Callback {
            override fun onSuccess(result: Any?) {
                // The result must be the broadcast's JSON text; any other type fails the String
                // cast.
                val broadcast = BFBroadcast.fromJson(org.json.JSONObject(result as String))
                title.value = broadcast.title
                site.value = broadcast.siteName
                posterUrl.value = broadcast.posterUrl
                // The overlay is cleared before play. A broadcast with no stream URL still shows
                // its details, but nothing plays.
                _overlayData.value = null
                broadcast.streamUrl?.let { player.play(it) }
            }

            override fun onFailure(error: Throwable) {
                // The error message replaces the spinner; title, site and poster keep whatever
                // values they had before.
                _overlayData.value = PlayerOverlayData(error.message, false)
            }
        })
    }

    fun playControl(control: PlayControl) {
        when (control) {
            PlayControl.Play -> player.controls.play()
            PlayControl.Pause -> player.controls.pause()
            // Mute and Unmute skip the controls and set the ExoPlayer volume directly, to silent
            // or to full.
            PlayControl.Mute -> player.exoPlayer.volume = 0f
            PlayControl.Unmute -> player.exoPlayer.volume = 1f
            PlayControl.FastForward -> player.controls.fastForward()
            PlayControl.Rewind -> player.controls.rewind()
        }
    }

    fun onPlayerUiElementPressed(name: String) {
        // A name that is not a UIElement makes valueOf throw IllegalArgumentException.
        when (UIElement.valueOf(name)) {
            UIElement.Escape -> onEscape()
            UIElement.PlaybackSpeed -> {
                val speed = player.exoPlayer.playbackParameters.speed
                // Steps to the first listed speed above the current one, wrapping to the first
                // entry. For example, 1.0 goes to 1.5; 2.0 has nothing above it and goes to 0.5;
                // an unlisted 1.25 goes to 1.5.
                player.controls.setPlaybackSpeed(SPEEDS.firstOrNull { it > speed } ?: SPEEDS.first())
            }
        }
    }

    private companion object {
        val SPEEDS = listOf(0.5f, 1f, 1.5f, 2f)
    }
}
