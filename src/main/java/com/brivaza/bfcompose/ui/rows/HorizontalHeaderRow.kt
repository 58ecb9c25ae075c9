/*
 * Lays out a titled row in two stacked bands: a one-line title on top, and below it the header
 * controls beside caller-supplied content. The outer column splits its height by weight, so the
 * title band gets one seventh and the content band six sevenths. The refresh and see-all
 * callbacks, header visibility and option list pass straight to HorizontalRowHeaders. The
 * auto-size key is shared, with a suffix for the title only.
 */
package com.brivaza.bfcompose.ui.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.brivaza.bfcompose.autosizetext.AutoSizeText
import com.brivaza.bfcompose.headers.HorizontalRowHeaderTypes
import com.brivaza.bfcompose.headers.HorizontalRowHeaders
import com.brivaza.bfcompose.util.composableOf

/**
 * The caller's modifier sizes the whole row, because every inner band fills or weights against
 * that outer box. By default, headerTypes offers Refresh and ViewAll.
 */
@Composable
fun HorizontalHeaderRow(
    rowTitle: String,
    modifier: Modifier = Modifier,
    shouldShowHeaders: Boolean = false,
    headerTypes: HorizontalRowHeaderTypes = HorizontalRowHeaderTypes(
        listOf(HorizontalRowHeaderTypes.Option.Refresh, HorizontalRowHeaderTypes.Option.ViewAll)
    ),
    autoTextSizeKey: String = "HorizontalRow",
    onSeeAll: () -> Unit = {},
    onRefresh: () -> Unit = {},
    content: @Composable (Modifier) -> Unit = composableOf(HorizontalHeaderRowDefaults.emptyContent),
) {
    BoxWithConstraints(
        modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        val rowTitleContainerModifier = Modifier
        val rowContentContainerModifier = Modifier

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With weights 1 and 6, a 140dp-tall row gives this title band 20dp.
            BoxWithConstraints(
                rowTitleContainerModifier.weight(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                // The text is held to 60% of the title band's height, for example 12dp of 20dp. It
                // uses the key with "-Title" appended, while the headers receive the bare key.
                AutoSizeText(
                    text = rowTitle,
                    Modifier.fillMaxHeight(0.60f),
                    color = Color.White,
                    textAlign = TextAlign.Left,
                    maxLines = 1,
                    autoSizeKey = autoTextSizeKey + "-Title"
                )
            }

            // This band takes the remaining six sevenths of the height, for example 120dp of
            // 140dp.
            Box(rowContentContainerModifier.weight(6f), contentAlignment = Alignment.TopStart) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The headers take 20% of the row's available width, and their callbacks are
                    // forwarded unchanged.
                    HorizontalRowHeaders(
                        Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(0.20f),
                        shouldShowHeaders,
                        headerTypes,
                        onSeeAll = onSeeAll,
                        onRefresh = onRefresh,
                        autoTextSizeKey = autoTextSizeKey
                    )
                    // Row measures its children in order, so content filling its maximum size gets
                    // only the width left after the headers and the 5dp gap.
                    content(Modifier.fillMaxSize())
                }
            }
        }
    }
}
