package com.brivaza.bfcompose.ui.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
    when {
        failed -> Button(
            onClick = onRetry,
            modifier = modifier,
            content = composableOf(`ComposableSingletons$VerticalRowKt`.lambda_1)
        )
        items == null -> CircularProgressIndicator(modifier)
        items.isEmpty() -> Text(emptyText, modifier, color = Color.White)
        else -> LazyVerticalGrid(
            columns = GridCells.Adaptive(cellWidth),
            modifier = modifier,
            state = rememberGridScrollState(scrollModel),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(items) { item ->
                cellFactory.Cell(Modifier, item, cellWidth / aspectRatio, cellWidth, aspectRatio, false, onItemClicked)
            }
        }
    }
}

/** A grid state that starts at, and keeps, the scroll position of the model. */
@Composable
internal fun rememberGridScrollState(model: LazyScrollViewModel): LazyGridState {
    val state = rememberLazyGridState(model.firstVisibleItemIndex, model.firstVisibleItemScrollOffset)
    LaunchedEffect(state) {
        snapshotFlow { state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset }.collect { (index, offset) ->
            model.firstVisibleItemIndex = index
            model.firstVisibleItemScrollOffset = offset
        }
    }
    return state
}
