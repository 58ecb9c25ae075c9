/*
 * Shows a focusable, clickable "Speed" label that reports the playback-speed UI element to the
 * player view model. One interaction source feeds both the focus and the press state. Gaining
 * focus passes that source and the "PlaybackSpeed" side tag to the caller's onFocusChange. A press
 * on the source or a click runs the same view-model action.
 */
package app.ui.playback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.brivaza.bfsdk.player.ui.UIElement
import com.brivaza.bfsdk.player.ui.viewmodel.PlayerUIViewModel

import app.player.tracks.LocalPlayerTextStyles
import app.ui.controls.ControlLabel

@Composable
internal fun PlaybackSpeedButton(
    modifier: Modifier = Modifier,
    playerViewModel: PlayerUIViewModel,
    onFocusChange: (MutableInteractionSource, side: String) -> Unit
) {
    val side = "PlaybackSpeed"
    // Remembered so the same source survives recomposition; focusable writes into it and both
    // state collectors read from it.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()
    val onClick = { playerViewModel.onPlayerUiElementPressed(UIElement.PlaybackSpeed.name) }

    // The effect is keyed on isFocused, so onFocusChange runs once each time focus is gained, not
    // on every recomposition.
    LaunchedEffect(isFocused) {
        if (isFocused) onFocusChange(interactionSource, side)
    }
    // A press on the interaction source triggers the click action as well
    LaunchedEffect(isPressed) {
        if (isPressed) onClick()
    }

    Box(
        modifier = modifier.focusable(enabled = true, interactionSource = interactionSource).clickable(onClick = onClick)
    ){
        // The label gets isFocused so it can style itself by focus state, using the list style
        // from the current player text styles.
        ControlLabel(isFocused, "Speed", style = LocalPlayerTextStyles.current.list)
    }
}
