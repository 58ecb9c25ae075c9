package com.brivaza.bfsdk.player.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

/**
 * The track choice of one renderer type: automatic, one chosen track, or the renderer disabled.
 */
abstract class TrackSelectionViewModel : ViewModel() {
    abstract val isDisabled: LiveData<Boolean>

    abstract fun onSelectAuto()

    abstract fun onTrackSelected(selectableTrack: BFSelectableTrack)

    abstract fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray)

    abstract fun setEnabledRenderer(value: Boolean)
}
