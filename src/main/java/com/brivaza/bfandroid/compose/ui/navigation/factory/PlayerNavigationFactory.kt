package com.brivaza.bfandroid.compose.ui.navigation.factory

import com.brivaza.bfdb.navigation.NavigationCommand
import com.brivaza.bfsdk.models.api.BFBroadcast

/** The command that opens the player on a broadcast, with the extras PlayerActivity reads. */
class PlayerNavigationFactory {
    fun command(broadcast: BFBroadcast) =
        NavigationCommand(ROUTE, mapOf("site_id" to broadcast.siteId, "broadcast_id" to broadcast.id))

    companion object {
        const val ROUTE = "player"
    }
}
