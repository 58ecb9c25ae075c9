/*
 * Builds the column of buttons beside a horizontal row. A fixed list of options is filtered by
 * headerTypes, and each remaining option becomes a full-width button.
 */
package com.brivaza.bfcompose.headers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brivaza.bfcompose.autosizetext.AutoSizeText

/**
 * The buttons beside a row, when shouldShowHeaders: Refresh and View All, as headerTypes holds
 * them. Their labels share the row's autoTextSizeKey.
 */
@Composable
fun HorizontalRowHeaders(
    modifier: Modifier,
    shouldShowHeaders: Boolean,
    headerTypes: HorizontalRowHeaderTypes,
    onSeeAll: () -> Unit,
    onRefresh: () -> Unit,
    autoTextSizeKey: String
) {
    // Returning here emits nothing at all, not even the empty Column.
    if (!shouldShowHeaders) return
    Column(modifier, verticalArrangement = Arrangement.spacedBy(5.dp)) {
        // This list, not headerTypes, sets the order, and filter keeps it, so Refresh always comes
        // above View All when both are shown.
        val buttons = listOf(
            Triple(HorizontalRowHeaderTypes.Option.Refresh, "Refresh", onRefresh),
            Triple(HorizontalRowHeaderTypes.Option.ViewAll, "View All", onSeeAll)
        )
        buttons.filter { headerTypes.contains(it.first) }.forEach { (_, label, onClick) ->
            Button(onClick = onClick, modifier = Modifier.fillMaxWidth().height(40.dp)) {
                // maxLines = 1 keeps each label on a single line inside its 40.dp button.
                AutoSizeText(label, maxLines = 1, autoSizeKey = autoTextSizeKey)
            }
        }
    }
}
