/*
 * Shrinks text until it fits. Each layout that overflows lowers the size by SHRINK, which
 * recomposes and lays the text out again, until it fits or reaches the minimum. Texts that share
 * an autoSizeKey record the smallest size that fit in a global state map, and each draws at no
 * more than that size, so a set of labels ends up the same size.
 */
package com.brivaza.bfcompose.autosizetext

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

// Smallest size reached so far by the texts of each autoSizeKey.
private val sharedSizes = mutableStateMapOf<String, Float>()

/**
 * Text that starts at maxFontSize (or the height of its box shared among maxLines) and shrinks
 * until it fits its box in maxLines, down to minFontSize. Texts of one autoSizeKey share the
 * smallest of their sizes.
 */
@JvmName("AutoSizeText")
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textDecoration: TextDecoration? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    autoSizeKey: String? = null,
    maxFontSize: TextUnit? = null,
    minFontSize: TextUnit? = null,
) {
    BoxWithConstraints(modifier) {
        val textStyle = style ?: LocalTextStyle.current
        // Unlimited lines count as one when the box height is divided.
        val lines = if (maxLines == Int.MAX_VALUE) 1 else maxLines
        val start = maxFontSize?.value ?: when {
            // Without maxFontSize, a box bounded in height starts from its height in sp divided by
            // the lines and LINE_HEIGHT. For example, 100.sp over 2 lines gives 100 / 2 / 1.25 =
            // 40.
            constraints.hasBoundedHeight -> with(LocalDensity.current) { maxHeight.toSp().value } / lines / LINE_HEIGHT
            textStyle.fontSize.isSpecified -> textStyle.fontSize.value
            else -> DEFAULT_SIZE
        }
        val min = minFontSize?.value ?: MIN_SIZE
        // Restarts from start when the text, constraints or start change. Otherwise the shrunk
        // size survives recomposition.
        var size by remember(text, constraints, start) { mutableStateOf(start) }
        // A text never draws larger than its key's shared size, so once one shrinks, the others
        // follow.
        val shown = autoSizeKey?.let { minOf(size, sharedSizes[it] ?: size) } ?: size
        Text(
            text = text,
            color = color,
            fontSize = shown.sp,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            style = textStyle,
            onTextLayout = { result ->
                if (result.hasVisualOverflow && shown > min) {
                    // From 20 with min 6, the sizes run 18, 16.2, 14.58 and so on until the text
                    // fits, never going below min.
                    size = maxOf(min, shown * SHRINK)
                } else if (autoSizeKey != null && shown < (sharedSizes[autoSizeKey] ?: Float.MAX_VALUE)) {
                    // Stores only a size that fit, and only when it is smaller than the stored
                    // one, so the shared size never grows.
                    sharedSizes[autoSizeKey] = shown
                }
                onTextLayout(result)
            }
        )
    }
}

/**
 * Ratio of line height to font size assumed when the start size comes from the box height.
 */
private const val LINE_HEIGHT = 1.25f
private const val SHRINK = 0.9f
private const val DEFAULT_SIZE = 14f
private const val MIN_SIZE = 6f
