/*
 * Shows a message in the largest size that fits. The text starts at the first size in the list and
 * steps one size down each time layout reports overflow. A shorter overload supplies a fixed list
 * of sizes.
 */
package app.ui.message

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text in the largest of the given sizes, largest first, at which it fits its space in maxLines.
 */
@Composable
fun MessageText(
    message: String,
    fonts: List<TextUnit>,
    color: Color,
    maxLines: Int,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null
) {
    // Resets to the first size when the message or the list changes. It stops at the last size
    // even if the text still overflows there.
    var index by remember(message, fonts) { mutableStateOf(0) }
    Text(
        text = message,
        modifier = modifier,
        color = color,
        fontSize = fonts[index],
        textAlign = textAlign,
        maxLines = maxLines,
        onTextLayout = { if (it.hasVisualOverflow && index < fonts.lastIndex) index++ }
    )
}

@Composable
fun MessageText(text: String, color: Color, maxLines: Int, textAlign: TextAlign? = null) =
    MessageText(message = text, fonts = DEFAULT_SIZES, color = color, maxLines = maxLines, textAlign = textAlign)

/**
 * Tried in order, largest first, down to 10.sp.
 */
private val DEFAULT_SIZES = listOf(24.sp, 20.sp, 16.sp, 13.sp, 10.sp)
