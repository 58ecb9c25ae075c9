/*
 * Builds one horizontal broadcast row by passing the row's broadcast search parameters, app-config
 * labels and navigation callbacks into BroadcastRow. Each row instance gets its own scroll view
 * model. Opening the row sends a single-row navigation command built from the row and appConfigId.
 * Nothing is drawn when the row has no broadcast search parameters.
 */
package com.brivaza.bfandroid.compose.ui.content.rows.broadcast

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

import com.brivaza.bfandroid.compose.ui.navigation.factory.PlayerNavigationFactory
import com.brivaza.bfandroid.compose.ui.navigation.factory.SingleRowNavigationFactory
import com.brivaza.bfcompose.cells.broadcasts.BroadcastCellFactory
import com.brivaza.bfcompose.scroll.LazyScrollViewModel
import com.brivaza.bfdb.navigation.NavigationCommand
import com.brivaza.bfdb.navigation.RowNavigationArgs
import com.brivaza.bfdb.util.toBase64UrlSafeString
import com.brivaza.bfsdk.clientapi.BFClient
import com.brivaza.bfsdk.models.appconfig.BFAppConfig
import com.brivaza.bfsdk.models.appconfig.BFRow

import java.util.UUID

/**
 * isLiveRow only changes the plural label; isGrid is false and numberOfRows is 1 whatever the
 * arguments.
 */
@Composable
fun CreateBroadcastRow(
    row: BFRow,
    appConfigId: String,
    domain: String,
    client: BFClient,
    backStackEntry: NavBackStackEntry,
    appConfig: BFAppConfig,
    onNavigationCommand: (NavigationCommand) -> Unit,
    isLiveRow: Boolean = false
) {
    // Unique key so every row instance gets its own scroll view model
    val contentUniqueId = remember { mutableStateOf(UUID.randomUUID().toString() + "%" + row.toBase64UrlSafeString()) }
    // The key is held in remembered state, so recompositions get back the same view model, while a
    // new composition of this row draws a new UUID and so a new model.
    val model = viewModel<LazyScrollViewModel>(modelClass =  LazyScrollViewModel::class.java, key = contentUniqueId.value)
    // Example: with broadcastLabelPlural null and isLiveRow true the label is "Live Broadcasts";
    // with it set to "Shows" and isLiveRow false it is just "Shows".
    val labelPlural = if (isLiveRow) {
        "Live ${appConfig.labels.broadcastLabelPlural ?: "Broadcasts"}"
    } else {
        appConfig.labels.broadcastLabelPlural ?: "Broadcasts"
    }

    row.broadcastSearchParams?.let { searchParams ->
        BroadcastRow(
            rowTitle = row.title,
            searchParams = searchParams,
            domain = domain,
            client = client,
            isGrid = false,
            backStackEntry = backStackEntry,
            numberOfRows = 1,
            onOpenRowClick = { onNavigationCommand(SingleRowNavigationFactory().command(RowNavigationArgs(row, appConfigId))) },
            labelPluralUpperCase = labelPlural,
            labelSingularUpperCase = appConfig.labels.broadcastLabel ?: "Broadcast",
            usPosterSizeKey = "UJUazJPTpas24BPPtQbDBA4F7Bq6kEMg0xykGQ535Ft9OKGw11Mzgl9oaACQ",
            model = model,
            broadcastCellFactory = BroadcastCellFactory(isInVerticalRow = false),
            onNavigationCommand = onNavigationCommand,
            playerNavigationFactory = PlayerNavigationFactory()
        )
    }
}
