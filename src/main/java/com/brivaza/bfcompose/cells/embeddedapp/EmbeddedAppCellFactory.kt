/*
 * Draws a BFApp as a cell. The cell type fixed at construction picks the composable, and Detailed
 * passes every Cell argument through unchanged to DetailedEmbeddedAppCell, along with the
 * factory's vertical-row flag.
 */
package com.brivaza.bfcompose.cells.embeddedapp

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.brivaza.bfcompose.cells.CellFactory
import com.brivaza.bfcompose.cells.CellType
import com.brivaza.bfsdk.models.appconfig.BFApp

/**
 * Both parameters have defaults, so EmbeddedAppCellFactory() yields Detailed cells laid out as
 * outside a vertical row.
 */
class EmbeddedAppCellFactory(
        private val cellType: CellType = CellType.Detailed, private val isInVerticalRow: Boolean = false
): CellFactory<BFApp> {
    @Composable
    override fun Cell(
        modifier: Modifier, item: BFApp, rowHeight: Dp, rowWidth: Dp,
        aspectRatio: Float, isLoading: Boolean, onItemClicked: (BFApp) -> Unit
    ) {
        when(cellType) {
            CellType.Detailed -> {
                // The generic item is handed on under the name app, with the vertical-row flag
                // taken from the factory rather than from the call.
                DetailedEmbeddedAppCell(
                    modifier = modifier,
                    app = item,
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
            CellType.DetailedSinglePage -> TODO()
        }
    }
}
