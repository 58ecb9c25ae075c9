/*
 * Shows one row of video source schedules from the client's schedule search. It follows the
 * broadcast row's rules for loading, reloading and layout. Unlike that row, its title never counts
 * items and it sets no auto text size key. Its cell clicks do nothing.
 */
package com.brivaza.bfandroid.compose.ui.content.rows.videosourceschedule

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

import com.brivaza.bfandroid.compose.ui.content.rows.rememberRowItems
import com.brivaza.bfcompose.cells.videosourceschedule.VideoSourceScheduleCellFactory
import com.brivaza.bfcompose.headers.HorizontalRowHeaderTypes
import com.brivaza.bfcompose.scroll.LazyScrollViewModel
import com.brivaza.bfcompose.ui.rows.HorizontalHeaderRow
import com.brivaza.bfcompose.ui.rows.HorizontalRow
import com.brivaza.bfcompose.ui.rows.VerticalRow
import com.brivaza.bfsdk.clientapi.BFClient
import com.brivaza.bfsdk.models.api.VideoSourceSchedule

/**
 * The video source schedules that params find in domain, under the row's title with Refresh and
 * View All: in one line that scrolls sideways, or as a grid when isGrid.
 */
@Composable
fun VideoSourceScheduleRow(
    rowTitle: String,
    params: Map<String, String>,
    domain: String,
    client: BFClient,
    backStackEntry: NavBackStackEntry,
    numberOfRows: Int,
    onOpenRowClick: () -> Unit,
    isGrid: Boolean,
    scrollModel: LazyScrollViewModel,
    videoSourceScheduleCellFactory: VideoSourceScheduleCellFactory,
) {
    // The search runs again whenever the back-stack entry id, domain or params change, and on each
    // Refresh through row.reload.
    val row = rememberRowItems(
        key = listOf(backStackEntry.id, domain, params),
        load = { client.searchVideoSourceSchedules(domain, params, it) },
        parse = VideoSourceSchedule::listFromJson
    )
    // The grid fills its space with Refresh alone. The line is ROW_HEIGHT tall and adds View All,
    // which calls onOpenRowClick.
    HorizontalHeaderRow(
        rowTitle = rowTitle,
        modifier = if (isGrid) Modifier.fillMaxSize() else Modifier.fillMaxWidth().height(ROW_HEIGHT),
        shouldShowHeaders = true,
        headerTypes = HorizontalRowHeaderTypes(
            if (isGrid) listOf(HorizontalRowHeaderTypes.Option.Refresh)
            else listOf(HorizontalRowHeaderTypes.Option.Refresh, HorizontalRowHeaderTypes.Option.ViewAll)
        ),
        onSeeAll = onOpenRowClick,
        onRefresh = row.reload,
    ) { contentModifier ->
        if (isGrid) {
            // The trailing empty lambda is the click handler, so tapping a schedule cell leads
            // nowhere, in the grid and in the line alike.
            VerticalRow(contentModifier, row.items, row.failed, row.reload, EMPTY_TEXT, videoSourceScheduleCellFactory,
                CELL_WIDTH, ASPECT_RATIO, scrollModel) {}
        } else {
            // The line also takes numberOfRows, and its cells are sized by CELL_HEIGHT rather than
            // CELL_WIDTH.
            HorizontalRow(contentModifier, row.items, row.failed, row.reload, EMPTY_TEXT, videoSourceScheduleCellFactory,
                CELL_HEIGHT, ASPECT_RATIO, numberOfRows, scrollModel) {}
        }
    }
}

/**
 * Passed to both layouts as their empty text.
 */
private const val EMPTY_TEXT = "Nothing scheduled"
/**
 * Same sizes and ratio as BroadcastRow's constants, though each file keeps its own copy.
 */
private val ROW_HEIGHT = 230.dp
private val CELL_HEIGHT = 180.dp
private val CELL_WIDTH = 240.dp
private const val ASPECT_RATIO = 16f / 9f
