/*
 * Builds one horizontal video-source schedule row by passing the row's schedule search parameters,
 * a per-instance scroll view model and a single-row navigation callback to VideoSourceScheduleRow.
 * Nothing is rendered when the row has no schedule search parameters.
 */
package com.brivaza.bfandroid.compose.ui.content.rows.videosourceschedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

import com.brivaza.bfandroid.compose.ui.navigation.factory.SingleRowNavigationFactory
import com.brivaza.bfcompose.cells.videosourceschedule.VideoSourceScheduleCellFactory
import com.brivaza.bfcompose.scroll.LazyScrollViewModel
import com.brivaza.bfdb.navigation.NavigationCommand
import com.brivaza.bfdb.navigation.RowNavigationArgs
import com.brivaza.bfdb.util.toBase64UrlSafeString
import com.brivaza.bfsdk.clientapi.BFClient
import com.brivaza.bfsdk.models.appconfig.BFRow

import java.util.UUID

@Composable
fun CreateVideoSourceScheduleRow(
    row: BFRow,
    appConfigId: String,
    domain: String,
    client: BFClient,
    backStackEntry: NavBackStackEntry,
    onNavigationCommand: (NavigationCommand) -> Unit
) {
    // Unique key so every row instance gets its own scroll view model
    val contentUniqueId = remember { mutableStateOf(UUID.randomUUID().toString() + "%" + row.toBase64UrlSafeString()) }
    // Because the key stays in remembered state, recompositions reuse this model, and only a new
    // composition of the row creates a fresh one.
    val model = viewModel<LazyScrollViewModel>(modelClass =  LazyScrollViewModel::class.java, key = contentUniqueId.value)

    // On each click the open-row callback builds a new SingleRowNavigationFactory from the row and
    // appConfigId; cells are made in non-vertical mode, which fits isGrid false and a single line
    // of cells.
    row.videoSourceScheduleSearchParams?.let { searchParams ->

        VideoSourceScheduleRow(
            rowTitle = row.title,
            params = searchParams,
            domain = domain,
            client = client,
            backStackEntry = backStackEntry,
            numberOfRows = 1,
            onOpenRowClick = { onNavigationCommand(SingleRowNavigationFactory().command(RowNavigationArgs(row, appConfigId))) },
            isGrid = false,
            scrollModel = model,
            videoSourceScheduleCellFactory = VideoSourceScheduleCellFactory(isInVerticalRow = false)
        )
    }
}
