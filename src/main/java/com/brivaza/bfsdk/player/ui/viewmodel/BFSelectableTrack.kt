package com.brivaza.bfsdk.player.ui.viewmodel

import app.player.tracks.TrackInfo

import com.google.android.exoplayer2.Format

/** A track the user can choose, with its name and whether it is the chosen one. */
data class BFSelectableTrack(val name: String, val trackInfo: TrackInfo, val isSelected: Boolean, val format: Format)
