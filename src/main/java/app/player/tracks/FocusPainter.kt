/*
 * Shows one of two painters according to a focus flag, stretched to fill its bounds, and animates
 * the swap when the flag flips.
 */
package app.player.tracks

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun animatePainter(
    focused: Boolean,
    focusedPainter: Painter,
    unfocusedPainter: Painter,
    modifier: Modifier = Modifier
) {
    // Only a change of focused starts a transition, and each animated copy draws from its own
    // showFocused state rather than from focused directly.
    AnimatedContent(
        targetState = focused
    ) { showFocused ->
        Image(
            painter = if (showFocused) focusedPainter else unfocusedPainter,
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.FillBounds
        )
    }
}
