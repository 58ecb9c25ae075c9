package com.brivaza.bfcompose.ui.rows

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.brivaza.bfcompose.scroll.LazyScrollViewModel

/**
 * What HorizontalRow and VerticalRow share: after a failed load, a button with the row's retry
 * label calls onRetry; while items is null a spinner shows; an empty list shows emptyText; else
 * grid draws the items.
 */
@Composable
internal fun <T> RowContent(
    modifier: Modifier,
    items: List<T>?,
    failed: Boolean,
    onRetry: () -> Unit,
    emptyText: String,
    retryLabel: @Composable RowScope.() -> Unit,
    grid: @Composable (List<T>) -> Unit,
) {
    when {
        failed -> Button(onClick = onRetry, modifier = modifier, content = retryLabel)
        items == null -> CircularProgressIndicator(modifier)
        items.isEmpty() -> Text(emptyText, modifier, color = Color.White)
        else -> grid(items)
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
