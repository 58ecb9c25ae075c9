package com.brivaza.bfsdk.player.ui

/** The player's Boolean values, kept by PlayerUIViewModel under their ordinal. */
enum class PlayerViewModelValueID {
    IsPlaying,
    IsBuffering,
    IsInAudioOnlyMode,
    IsPosterVisible,
    HasEscapeButton,
}
