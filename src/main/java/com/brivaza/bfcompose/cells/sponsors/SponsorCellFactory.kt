/*
 * Implements CellFactory for BFSponsor by choosing a composable from the cellType given at
 * construction. The Detailed style passes the sponsor, row sizes, aspect ratio, loading flag and
 * click callback straight to DetailedSponsorCell.
 */
package com.brivaza.bfcompose.cells.sponsors

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.brivaza.bfcompose.cells.CellFactory
import com.brivaza.bfcompose.cells.CellType
import com.brivaza.bfsdk.models.appconfig.BFSponsor

/**
 * cellType defaults to Detailed, while isInVerticalRow must be supplied and is forwarded to each
 * Detailed cell this factory draws.
 */
class SponsorCellFactory(private val cellType: CellType = CellType.Detailed, private val isInVerticalRow: Boolean): CellFactory<BFSponsor> {

    @Composable
    override fun Cell(modifier: Modifier, item: BFSponsor, rowHeight: Dp, rowWidth: Dp, aspectRatio: Float, isLoading: Boolean, onItemClicked: (BFSponsor) -> Unit) {
        when(cellType) {
            CellType.Detailed -> DetailedSponsorCell(sponsor = item, modifier = modifier, onClick = onItemClicked, isLoading = isLoading, rowHeight = rowHeight, rowWidth = rowWidth, isInVerticalRow = isInVerticalRow, aspectRatio = aspectRatio)
            CellType.Preview -> TODO()
            CellType.DetailedSinglePage -> {
                TODO()
            }
        }
    }
}
