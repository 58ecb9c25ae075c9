/*
 * Lays out a list as a grid that scrolls down and fits as many columns as the width allows. The
 * grid state starts from the scroll model's position and writes each change back to it. RowContent
 * chooses between retry, spinner, empty text and grid, and only loaded items reach
 * LazyVerticalGrid.
 */
package com.brivaza.bfcompose.ui.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brivaza.bfcompose.cells.CellFactory
import com.brivaza.bfcompose.scroll.LazyScrollViewModel
import com.brivaza.bfcompose.util.composableOf

/**
 * Items in a grid that scrolls down, columns of cellWidth, drawn by the cell factory. Loading,
 * failure and emptiness show as in HorizontalRow.
 */
@Composable
fun <T> VerticalRow(
    modifier: Modifier,
    items: List<T>?,
    failed: Boolean,
    onRetry: () -> Unit,
    emptyText: String,
    cellFactory: CellFactory<T>,
    cellWidth: Dp,
    aspectRatio: Float,
    scrollModel: LazyScrollViewModel,
    onItemClicked: (T) -> Unit,
) {
    // Adaptive(cellWidth) fits as many columns of at least cellWidth as the width allows, counting
    // the 8.dp spacing: 500.dp of width at 160.dp gives (500 + 8) / (160 + 8), so 3 columns.
    RowContent(modifier, items, failed, onRetry, emptyText, composableOf(VerticalRowDefaults.retryLabel)) { loaded ->
        LazyVerticalGrid(
            columns = GridCells.Adaptive(cellWidth),
            modifier = modifier,
            state = rememberGridScrollState(scrollModel),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each cell is given cellWidth as its width and cellWidth / aspectRatio as its height,
            // so a 160.dp column at aspectRatio 1.6 gives 100.dp.
            items(loaded) { item ->
                cellFactory.Cell(Modifier, item, cellWidth / aspectRatio, cellWidth, aspectRatio, false, onItemClicked)
            }
        }
    }
}
