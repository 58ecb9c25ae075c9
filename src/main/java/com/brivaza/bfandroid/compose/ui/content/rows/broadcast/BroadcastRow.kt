/*
 * Shows one row of broadcasts from the client's broadcast search. rememberRowItems holds the
 * loading, failed and loaded states, and both the header's Refresh and the content's retry call
 * its reload. Whether the content is a grid or a sideways line depends on isGrid. Each cell click
 * becomes a player command from playerNavigationFactory and is handed to onNavigationCommand.
 */
package com.brivaza.bfandroid.compose.ui.content.rows.broadcast

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

import com.brivaza.bfandroid.compose.ui.content.rows.rememberRowItems
import com.brivaza.bfandroid.compose.ui.navigation.factory.PlayerNavigationFactory
import com.brivaza.bfcompose.cells.broadcasts.BroadcastCellFactory
import com.brivaza.bfcompose.headers.HorizontalRowHeaderTypes
import com.brivaza.bfcompose.scroll.LazyScrollViewModel
import com.brivaza.bfcompose.ui.rows.HorizontalHeaderRow
import com.brivaza.bfcompose.ui.rows.HorizontalRow
import com.brivaza.bfcompose.ui.rows.VerticalRow
import com.brivaza.bfdb.navigation.NavigationCommand
import com.brivaza.bfsdk.clientapi.BFClient
import com.brivaza.bfsdk.models.api.BFBroadcast

/**
 * The broadcasts that searchParams find in domain, under the row's title with Refresh and View All:
 * in one line that scrolls sideways, or as a grid when isGrid. The title counts them with the
 * labels; a row that finds none says so. A click opens the player on that broadcast.
 */
@Composable
fun BroadcastRow(
    rowTitle: String,
    searchParams: Map<String, String>,
    domain: String,
    client: BFClient,
    isGrid: Boolean,
    backStackEntry: NavBackStackEntry,
    numberOfRows: Int,
    onOpenRowClick: () -> Unit,
    labelPluralUpperCase: String,
    labelSingularUpperCase: String,
    usPosterSizeKey: String,
    model: LazyScrollViewModel,
    broadcastCellFactory: BroadcastCellFactory,
    onNavigationCommand: (NavigationCommand) -> Unit,
    playerNavigationFactory: PlayerNavigationFactory,
) {
    // The search runs again whenever the back-stack entry id, domain or params change, as well as
    // on each reload.
    val row = rememberRowItems(
        key = listOf(backStackEntry.id, domain, searchParams),
        load = { client.searchBroadcasts(domain, searchParams, it) },
        parse = BFBroadcast::listFromJson
    )
    // Null while loading, after a failure, or when the search finds nothing, and the title then
    // shows rowTitle alone.
    val count = row.items?.takeIf { it.isNotEmpty() }?.size
    // With rowTitle Sports and labels Broadcast and Broadcasts, three items give "Sports · 3
    // Broadcasts", while one item takes the singular label.
    val title = count?.let { "$rowTitle · $it ${if (it == 1) labelSingularUpperCase else labelPluralUpperCase}" } ?: rowTitle
    val onItemClicked = { broadcast: BFBroadcast -> onNavigationCommand(playerNavigationFactory.command(broadcast)) }
    // The grid fills its space and offers only Refresh. The line is ROW_HEIGHT tall and also
    // offers View All, which calls onOpenRowClick.
    HorizontalHeaderRow(
        rowTitle = title,
        modifier = if (isGrid) Modifier.fillMaxSize() else Modifier.fillMaxWidth().height(ROW_HEIGHT),
        shouldShowHeaders = true,
        headerTypes = HorizontalRowHeaderTypes(
            if (isGrid) listOf(HorizontalRowHeaderTypes.Option.Refresh)
            else listOf(HorizontalRowHeaderTypes.Option.Refresh, HorizontalRowHeaderTypes.Option.ViewAll)
        ),
        autoTextSizeKey = usPosterSizeKey,
        onSeeAll = onOpenRowClick,
        onRefresh = row.reload,
    ) { contentModifier ->
        val emptyText = "No $labelPluralUpperCase"
        if (isGrid) {
            // The grid sizes cells by CELL_WIDTH and the line by CELL_HEIGHT, both at
            // ASPECT_RATIO. Only the line takes numberOfRows.
            VerticalRow(contentModifier, row.items, row.failed, row.reload, emptyText, broadcastCellFactory,
                CELL_WIDTH, ASPECT_RATIO, model, onItemClicked)
        } else {
            HorizontalRow(contentModifier, row.items, row.failed, row.reload, emptyText, broadcastCellFactory,
                CELL_HEIGHT, ASPECT_RATIO, numberOfRows, model, onItemClicked)
        }
    }
}

/**
 * Only the sideways line uses ROW_HEIGHT, which is 50.dp taller than CELL_HEIGHT.
 */
private val ROW_HEIGHT = 230.dp
private val CELL_HEIGHT = 180.dp
private val CELL_WIDTH = 240.dp
private const val ASPECT_RATIO = 16f / 9f
