/*
 * Plays one broadcast full screen. onCreate builds the player and its PlayerUIViewModel and starts
 * loading from the intent's extras. It then stacks the video surface, poster, title, controls,
 * speed button and overlay in one Box, where later children draw on top. onDestroy releases the
 * player.
 */
package com.brivaza.bfandroid.ui.activity

import android.os.Bundle
import android.view.SurfaceView

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import app.ui.layout.PlayerOverlay
import app.ui.layout.PosterOverlay
import app.ui.layout.TitleSiteOverlay
import app.ui.playback.PlaybackSpeedButton

import com.brivaza.bfsdk.clientapi.BFClient
import com.brivaza.bfsdk.player.BFPlayer
import com.brivaza.bfsdk.player.ui.viewmodel.PlayerUIViewModel

import player.controls.PlayerControls

/**
 * The player screen: loads the broadcast of the site_id and broadcast_id extras and plays it,
 * under the poster, title, controls and overlay of one PlayerUIViewModel.
 */
class PlayerActivity : ComponentActivity() {
    lateinit var player: BFPlayer
    lateinit var viewModel: PlayerUIViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        player = BFPlayer(this)
        // The view model closes the activity by calling this lambda.
        viewModel = PlayerUIViewModel(player) { finish() }
        // A missing extra loads with an empty id instead of failing here.
        viewModel.load(BFClient(this), intent.getStringExtra("site_id") ?: "", intent.getStringExtra("broadcast_id") ?: "")
        setContent {
            Box(Modifier.fillMaxSize().background(Color.Black)) {
                // The factory creates the SurfaceView once and hands it to the ExoPlayer as its
                // video output.
                AndroidView({ SurfaceView(it).also { view -> player.exoPlayer.setVideoSurfaceView(view) } }, Modifier.fillMaxSize())
                PosterOverlay(Modifier.fillMaxSize(), viewModel)
                TitleSiteOverlay(Modifier.fillMaxWidth(0.7f).height(90.dp).padding(start = 56.dp, top = 16.dp), viewModel)
                // Drawn over the poster and title, and under the speed button and PlayerOverlay.
                PlayerControls(Modifier.align(Alignment.Center).fillMaxWidth().height(200.dp), viewModel)
                PlaybackSpeedButton(Modifier.align(Alignment.BottomEnd).padding(16.dp), viewModel) { _, _ -> }
                PlayerOverlay(Modifier.fillMaxSize(), viewModel)
            }
        }
    }

    override fun onDestroy() {
        // Frees the player that onCreate set, before the activity goes away.
        player.release()
        super.onDestroy()
    }
}
