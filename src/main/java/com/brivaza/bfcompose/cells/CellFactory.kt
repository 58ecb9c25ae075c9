/*
 * Contract for drawing one item of type T as a composable cell, given row size, aspect ratio,
 * loading state and a click callback.
 */
package com.brivaza.bfcompose.cells

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

interface CellFactory<T> {
    @Composable
    fun Cell(modifier: Modifier, item: T, rowHeight: Dp, rowWidth: Dp,
             aspectRatio: Float, isLoading: Boolean, onItemClicked: (T) -> Unit)
}
