package com.brivaza.bfandroid.compose.ui.navigation.factory

import com.brivaza.bfdb.navigation.NavigationCommand
import com.brivaza.bfdb.navigation.RowNavigationArgs
import com.brivaza.bfdb.util.toBase64UrlSafeString

/** The command that shows one row alone, as a grid. */
class SingleRowNavigationFactory {
    fun command(args: RowNavigationArgs) =
        NavigationCommand("row/${args.appConfigId}/${args.row.toBase64UrlSafeString()}")

    companion object {
        const val ROUTE = "row/{appConfigId}/{row}"
    }
}
