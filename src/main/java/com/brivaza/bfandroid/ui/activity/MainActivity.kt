/*
 * Starts the app. onCreate asks the client for the app config and shows Loading… or the error
 * message until the config arrives. Setting appConfig, which is Compose state, swaps in Rows. Rows
 * is a NavHost whose start screen lists every row of the config and whose second route shows one
 * row alone as a grid. Navigation commands either start PlayerActivity with their arguments as
 * extras or navigate inside the NavHost.
 */
package com.brivaza.bfandroid.ui.activity

import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.brivaza.bfandroid.compose.ui.content.rows.broadcast.BroadcastRow
import com.brivaza.bfandroid.compose.ui.content.rows.broadcast.CreateBroadcastRow
import com.brivaza.bfandroid.compose.ui.content.rows.videosourceschedule.CreateVideoSourceScheduleRow
import com.brivaza.bfandroid.compose.ui.content.rows.videosourceschedule.VideoSourceScheduleRow
import com.brivaza.bfandroid.compose.ui.dock.BlueFrameScaffold
import com.brivaza.bfandroid.compose.ui.navigation.factory.PlayerNavigationFactory
import com.brivaza.bfandroid.compose.ui.navigation.factory.SingleRowNavigationFactory
import com.brivaza.bfcompose.cells.broadcasts.BroadcastCellFactory
import com.brivaza.bfcompose.cells.videosourceschedule.VideoSourceScheduleCellFactory
import com.brivaza.bfcompose.scroll.LazyScrollViewModel
import com.brivaza.bfdb.navigation.NavigationCommand
import com.brivaza.bfdb.util.bfRowFromBase64UrlSafeString
import com.brivaza.bfsdk.clientapi.BFClient
import com.brivaza.bfsdk.clientapi.Callback
import com.brivaza.bfsdk.models.appconfig.BFAppConfig
import com.brivaza.bfsdk.models.appconfig.BFRow
import com.brivaza.pbc.R

import geolocation.LocationService

import org.json.JSONObject

/**
 * The app's start: loads the app config and shows its rows; a row's View All shows it alone as a
 * grid, and a broadcast opens the player.
 */
class MainActivity : ComponentActivity() {
    /**
     * Compose state, so the callback that sets it redraws the content. It stays null for the
     * activity's life if loading fails.
     */
    private var appConfig by mutableStateOf<BFAppConfig?>(null)
    /**
     * Set only on failure. Even then it stays null when the error has no message, which leaves
     * Loading… on screen.
     */
    private var loadError by mutableStateOf<String?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val client = BFClient(this)
        client.getAppConfig(getString(R.string.app_config_id), object : Callback {
            override fun onSuccess(result: Any?) {
                // Expects the result to be the config's JSON text. The cast or the JSON parse
                // throws otherwise.
                appConfig = BFAppConfig.fromJson(JSONObject(result as String))
            }

            override fun onFailure(error: Throwable) {
                loadError = error.message
            }
        })
        // Locates the device once; Locator keeps what the lookup finds.
        LocationService(this, client).locate {}
        setContent {
            BlueFrameScaffold(Modifier.fillMaxSize()) { padding ->
                val config = appConfig
                if (config == null) {
                    Text(loadError ?: "Loading…", Modifier.padding(padding).padding(16.dp), color = Color.White)
                } else {
                    Rows(Modifier.padding(padding), config, client)
                }
            }
        }
    }

    @Composable
    private fun Rows(modifier: Modifier, config: BFAppConfig, client: BFClient) {
        val navController = rememberNavController()
        // Only the player route leaves this activity. Every other command goes to the NavHost,
        // which needs a destination that matches its route.
        val onNavigationCommand = { command: NavigationCommand ->
            if (command.route == PlayerNavigationFactory.ROUTE) {
                val intent = Intent(this, PlayerActivity::class.java)
                // Each argument becomes an extra under the same key, which is where PlayerActivity
                // finds site_id and broadcast_id.
                command.arguments.forEach { (key, value) -> intent.putExtra(key, value) }
                startActivity(intent)
            } else {
                navController.navigate(command.route)
            }
        }
        NavHost(navController, startDestination = "rows", modifier = modifier.padding(8.dp)) {
            composable("rows") { entry ->
                LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Each config row goes to both row creators. isLiveRow is true only when the
                    // broadcast search's status param is live.
                    items(config.rows) { row ->
                        CreateBroadcastRow(row, config.id, config.domain, client, entry, config, onNavigationCommand,
                            isLiveRow = row.broadcastSearchParams?.get("status") == "live")
                        CreateVideoSourceScheduleRow(row, config.id, config.domain, client, entry, onNavigationCommand)
                    }
                }
            }
            // The row arrives base64-encoded in the route, as SingleRowNavigationFactory builds
            // it. The !! throws if the argument is absent.
            composable(SingleRowNavigationFactory.ROUTE) { entry ->
                val row = bfRowFromBase64UrlSafeString(entry.arguments?.getString("row")!!)
                SingleRow(row, config, client, entry, onNavigationCommand)
            }
        }
    }

    @Composable
    private fun SingleRow(
        row: BFRow, config: BFAppConfig, client: BFClient, entry: NavBackStackEntry,
        onNavigationCommand: (NavigationCommand) -> Unit
    ) {
        // Keyed by the row's title, so rows that share a title share one scroll model.
        val model = viewModel<LazyScrollViewModel>(key = row.title)
        // Falls back to Broadcasts and Broadcast when the config's labels are null. For a live
        // search the plural takes a Live prefix, as in Live Broadcasts.
        val plural = config.labels.broadcastLabelPlural ?: "Broadcasts"
        row.broadcastSearchParams?.let {
            // Drawn as a grid with numberOfRows 1 and a no-op View All. A row that has both kinds
            // of params draws both rows.
            BroadcastRow(row.title, it, config.domain, client, true, entry, 1, {},
                if (it["status"] == "live") "Live $plural" else plural, config.labels.broadcastLabel ?: "Broadcast",
                "SingleRow", model, BroadcastCellFactory(isInVerticalRow = true), onNavigationCommand,
                PlayerNavigationFactory())
        }
        row.videoSourceScheduleSearchParams?.let {
            VideoSourceScheduleRow(row.title, it, config.domain, client, entry, 1, {}, true, model,
                VideoSourceScheduleCellFactory(isInVerticalRow = true))
        }
    }
}
