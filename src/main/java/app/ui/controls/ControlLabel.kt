/*
 * Draws a control's label text, padded, over a translucent background that changes with focus.
 */
package app.ui.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A control's label, on a light background while the control has focus. */
@Composable
fun ControlLabel(isFocused: Boolean, text: String, style: TextStyle) {
    // White at 30% alpha while focused and black at 50% otherwise, so the label lightens only on
    // focus.
    val background = if (isFocused) Color.White.copy(alpha = 0.3f) else Color.Black.copy(alpha = 0.5f)
    Text(text, modifier = Modifier.background(background).padding(horizontal = 12.dp, vertical = 6.dp), style = style)
}
