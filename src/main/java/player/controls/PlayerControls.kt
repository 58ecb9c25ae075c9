/*
 * Draws a row of media buttons over a player, sizes them from the space it is given, and turns
 * taps into playControl calls on the given PlayerUIViewModel. The playing, buffering and
 * audio-only flags come from the view model's LiveData slots and are observed as Compose state, so
 * a change in any of them redraws the controls. The centre button follows the view model's playing
 * flag. The leading and trailing buttons instead keep their own remembered toggles, which decide
 * which command each tap sends.
 */
package player.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import com.brivaza.bfsdk.player.ui.PlayerViewModelValueID
import com.brivaza.bfsdk.player.ui.viewmodel.PlayerUIViewModel
import resources.painterFor
import ui.PlayerIconDefaults.LocalPlayerIcons
import app.player.tracks.animatePainter

@Composable
fun PlayerControls(
    modifier: Modifier = Modifier,
    playerViewModel: PlayerUIViewModel
) {
    // Slots are looked up by the enum's ordinal; when no LiveData exists for a slot, a new one
    // holding false is used, so observeAsState always has a source that starts at false.
    val isPlaying = playerViewModel.getValue(PlayerViewModelValueID.IsPlaying.ordinal)?: MutableLiveData(false)
    val isBuffering = playerViewModel.getValue(PlayerViewModelValueID.IsBuffering.ordinal)?: MutableLiveData(false)
    val isPlayingState = isPlaying.observeAsState()
    val isBufferingState = isBuffering.observeAsState()
    // A missing slot and a null value both count as not audio-only; unlike the two flags above,
    // this value is unwrapped right away.
    val isInAudioOnlyMode = playerViewModel.getValue(PlayerViewModelValueID.IsInAudioOnlyMode.ordinal)?.observeAsState()?.value ?: false
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.Center, propagateMinConstraints = false) {
        val spacerWidth = 10.dp
        // Worked example: a 300dp by 100dp box gives buttonSize 45dp, sideSize (300 - 45) / 2 =
        // 127.5dp for each side row, and 22.5dp side buttons, so the three parts fill the width
        // exactly.
        val buttonSize = maxHeight.times(0.45f)
        val sideSize = maxWidth.minus(buttonSize).div(2)
        val minButtonSize = buttonSize.times(0.5f)
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The label sits in the same column above the button row, so it pushes the row down
            // rather than covering it.
            if(isInAudioOnlyMode)
                Text("Audio Only", color = Color.White)
        Row(verticalAlignment = Alignment.CenterVertically) {

        // Leading buttons
        Row(Modifier.height(buttonSize).width(sideSize),
            horizontalArrangement = Arrangement.spacedBy(spacerWidth, Alignment.End),
            verticalAlignment = Alignment.CenterVertically) {
            // Both toggles start false and survive recomposition; they are never read from the
            // view model, so they can disagree with the actual playing or muted state.
            val mute = remember {mutableStateOf(false) }
            val play = remember {mutableStateOf(false) }
                animatePainter(
                    play.value,
                    painterFor(LocalPlayerIcons.current.leadingFirst.iconRes),
                    painterFor(LocalPlayerIcons.current.leadingFirst.iconRes),
                    modifier = Modifier
                        .size(minButtonSize)
                        .clickable(onClick = {
                            when (play.value) {
                                // Because play starts false, the first tap sends Pause and sets
                                // play to true; the next tap sends Play, and the two keep
                                // alternating.
                                true -> playerViewModel.playControl(PlayControl.Play)
                                false -> playerViewModel.playControl(PlayControl.Pause)
                            }
                            play.value = !play.value
                        })
                )
            animatePainter(
                mute.value,
                painterFor(LocalPlayerIcons.current.leadingSecond.iconRes),
                painterFor(LocalPlayerIcons.current.leadingSecond.iconRes),
                modifier = Modifier
                    .size(minButtonSize)
                    .clickable(onClick = {
                        when (mute.value) {
                            // The first tap sends Mute because mute starts false; after the flip,
                            // the next tap sends Unmute.
                            true -> playerViewModel.playControl(PlayControl.Unmute)
                            false -> playerViewModel.playControl(PlayControl.Mute)
                        }
                        mute.value = !mute.value
                    })
            )
        }
            //Center Button
            Box(modifier = Modifier.size(buttonSize), contentAlignment = Alignment.Center) {
                // Only an exact true shows the spinner; false or a null state falls through to the
                // button.
                when(isBufferingState.value) {
                    true -> {
                        CircularProgressIndicator()
                    }
                    else -> {
                        // The playing flag, with null read as false, chooses between the primary
                        // and secondary centre icons.
                        animatePainter(
                            isPlayingState.value?: false,
                            painterFor(LocalPlayerIcons.current.center.primaryRes),
                            painterFor(LocalPlayerIcons.current.center.secondaryRes),
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable(onClick = {
                                    // A playing player pauses; a paused one plays.
                                    when (isPlayingState.value) {
                                        true -> playerViewModel.playControl(PlayControl.Pause)
                                        false -> playerViewModel.playControl(PlayControl.Play)
                                        // An unknown playing state is handled like paused, so a
                                        // tap asks to play.
                                        null -> playerViewModel.playControl(PlayControl.Play)
                                    }

                                })
                        )
                    }
                }

            }
            // Trailing buttons
            Row(
                Modifier.height(buttonSize).width(sideSize),
                horizontalArrangement = Arrangement.spacedBy(spacerWidth, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Taps alternate commands: starting from false, the first tap sends Rewind, the
                // second FastForward, then Rewind again.
                val rewind = remember {mutableStateOf(false) }
                animatePainter(
                    rewind.value,
                    painterFor(LocalPlayerIcons.current.trailing.iconRes),
                    painterFor(LocalPlayerIcons.current.trailing.iconRes),
                    modifier = Modifier
                        .size(minButtonSize)
                        .clickable(onClick = {
                            when (rewind.value) {
                                true -> playerViewModel.playControl(PlayControl.FastForward)
                                false -> playerViewModel.playControl(PlayControl.Rewind)
                            }
                            rewind.value = !rewind.value
                        })
                )
            }
        }
        }
    }
}
