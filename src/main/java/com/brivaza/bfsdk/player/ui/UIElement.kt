package com.brivaza.bfsdk.player.ui

/** The player screen's elements whose presses PlayerUIViewModel handles, reported by name. */
enum class UIElement {
    Escape,
    PlaybackSpeed,
}
