package com.brivaza.bfsdk.player.ui.viewmodel

/** Where the player plays: on this screen, or cast to another device. */
enum class PlayerUIMode {
    Local,
    Casting,
}
