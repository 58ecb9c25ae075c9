/*
 * Shows a full-size poster over the player when the view model flags the poster visible, the UI
 * mode is casting, or audio-only mode is on. The observed LiveData values feed one derived flag,
 * and that flag decides whether the Box holds a Coil-loaded image of the poster URL.
 */
package app.ui.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.MutableLiveData
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.brivaza.bfsdk.player.ui.PlayerViewModelValueID
import com.brivaza.bfsdk.player.ui.viewmodel.PlayerUIMode
import com.brivaza.bfsdk.player.ui.viewmodel.PlayerUIViewModel

@Composable
fun PosterOverlay(modifier: Modifier = Modifier, playerViewModel: PlayerUIViewModel) {
    // If the view model has no LiveData for this ID, a new one holding false is observed, so only
    // casting or audio-only mode can show the poster.
    val isPosterVisible = (playerViewModel.getValue(PlayerViewModelValueID.IsPosterVisible.ordinal) ?: MutableLiveData(false)).observeAsState()
    val uiMode = playerViewModel.currentUIMode.observeAsState()
    val posterUrl = playerViewModel.posterUrl.observeAsState()
    // A missing value leaves this null, and the check below reads null as not audio-only.
    val isAudioOnly = playerViewModel.getValue(PlayerViewModelValueID.IsInAudioOnlyMode.ordinal)?.observeAsState()
    // The poster shows while flagged visible, while casting, or in audio-only mode
    val showPoster by remember {
        // Recomputes whenever any State it reads changes, but its readers recompose only when the
        // resulting flag flips.
        derivedStateOf {
            if (isPosterVisible.value == true) {
                true
            } else {
                val mode = uiMode.value?.let {
                    try {
                        // valueOf throws for a name that matches no constant, so an unknown string
                        // such as "Foo" becomes null here and counts as not casting.
                        PlayerUIMode.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                }
                if (mode == PlayerUIMode.Casting || isAudioOnly?.value == true) {
                    true
                } else {
                    false
                }
            }
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (showPoster) {
            Image(
                painter = rememberImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(data = posterUrl.value)
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
