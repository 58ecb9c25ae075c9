/*
 * Draws a BFBroadcast as a cell by choosing a composable from the cell type fixed at construction.
 * It passes every Cell argument through unchanged, adding the factory's own vertical-row flag.
 * Detailed and DetailedSinglePage each map to their own broadcast cell.
 */
package com.brivaza.bfcompose.cells.broadcasts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.brivaza.bfcompose.cells.CellFactory
import com.brivaza.bfcompose.cells.CellType
import com.brivaza.bfsdk.models.api.BFBroadcast

/**
 * isInVerticalRow has no default here, so every caller must state whether the cells sit in a
 * vertical row.
 */
class BroadcastCellFactory(
        private val cellType: CellType = CellType.Detailed, private val isInVerticalRow: Boolean
): CellFactory<BFBroadcast> {

    /**
     * cellType is read on each call but never changes, so a given factory always draws one layout,
     * and switching layouts needs a new factory.
     */
    @Composable
    override fun Cell(modifier: Modifier, item: BFBroadcast, rowHeight: Dp, rowWidth: Dp,
             aspectRatio: Float, isLoading: Boolean, onItemClicked: (BFBroadcast) -> Unit) {
        when(cellType) {
            CellType.Detailed -> {
                DetailedBroadcastCell(
                    modifier = modifier,
                    broadcast = item,
                    isLoading = isLoading,
                    rowHeight = rowHeight,
                    rowWidth = rowWidth,
                    isInVerticalRow = isInVerticalRow,
                    aspectRatio = aspectRatio,
                    onItemClicked = onItemClicked,
                )
            }

            CellType.DetailedSinglePage -> {
                // Receives exactly the same arguments as the Detailed branch; only the composable
                // that draws them differs.
                DetailedSinglePageBroadcastCell(
                    modifier = modifier,
                    broadcast = item,
                    isLoading = isLoading,
                    rowHeight = rowHeight,
                    rowWidth = rowWidth,
                    isInVerticalRow = isInVerticalRow,
                    aspectRatio = aspectRatio,
                    onItemClicked = onItemClicked,
                )
            }

            CellType.Preview -> {
                TODO()
            }
        }
    }
}
