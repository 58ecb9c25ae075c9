package com.brivaza.bfsdk.player

import android.content.Context

import com.brivaza.bfsdk.player.controls.PlayerControlsImpl
import com.brivaza.bfsdk.player.ui.viewmodel.BFTrackNameProvider
import com.brivaza.bfsdk.player.ui.viewmodel.RendererType
import com.brivaza.bfsdk.player.ui.viewmodel.TrackSelectionViewModel
import com.brivaza.bfsdk.player.ui.viewmodel.TrackSelectionViewModelImpl

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

import g.ManagedPlayer
import g.PlayerManager

/**
 * The app's player: an ExoPlayer with a DefaultTrackSelector, the manager around it, the controls
 * on them, and a track choice per renderer type that follows the player's tracks.
 */
class BFPlayer(context: Context) {
    val trackSelector = DefaultTrackSelector(context)
    val exoPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
    val controls = PlayerControlsImpl(PlayerManager(ManagedPlayer(exoPlayer)))

    private val nameProvider = BFTrackNameProvider(context.resources)
    val trackSelections: Map<RendererType, TrackSelectionViewModel> =
        RendererType.values().associateWith { TrackSelectionViewModelImpl(trackSelector, it, nameProvider) }

    init {
        exoPlayer.addListener(object : Player.Listener {
            override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
                this@BFPlayer.trackSelections.values.forEach { it.onTracksChanged(trackGroups, trackSelections) }
            }
        })
    }

    /** Plays the stream at url from its start; a stream from a file can be sought. */
    fun play(url: String) {
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        controls.enableSeeking()
        controls.play()
    }

    fun release() = exoPlayer.release()
}
