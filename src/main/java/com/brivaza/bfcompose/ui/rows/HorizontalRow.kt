package com.brivaza.bfcompose.ui.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brivaza.bfcompose.cells.CellFactory
import com.brivaza.bfcompose.scroll.LazyScrollViewModel
import com.brivaza.bfcompose.util.composableOf

/**
 * Items in numberOfRows lines that scroll sideways, drawn by the cell factory. While items is
 * null a spinner shows; after a failed load, the "Try again?" button calls onRetry; an empty list
 * shows emptyText.
 */
@Composable
fun <T> HorizontalRow(
    modifier: Modifier,
    items: List<T>?,
    failed: Boolean,
    onRetry: () -> Unit,
    emptyText: String,
    cellFactory: CellFactory<T>,
    rowHeight: Dp,
    aspectRatio: Float,
    numberOfRows: Int,
    scrollModel: LazyScrollViewModel,
    onItemClicked: (T) -> Unit,
) {
    RowContent(modifier, items, failed, onRetry, emptyText, composableOf(HorizontalRowDefaults.retryLabel)) { loaded ->
        LazyHorizontalGrid(
            rows = GridCells.Fixed(numberOfRows),
            modifier = modifier,
            state = rememberGridScrollState(scrollModel),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(loaded) { item ->
                cellFactory.Cell(Modifier, item, rowHeight / numberOfRows, rowHeight * aspectRatio, aspectRatio, false, onItemClicked)
            }
        }
    }
}
