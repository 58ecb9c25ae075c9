package com.brivaza.bfsdk.player.ui.viewmodel

/** What the overlay over the player shows: a message, a loading spinner, or both. */
class PlayerOverlayData(val message: String?, private val loading: Boolean) {
    fun isLoading() = loading
}
