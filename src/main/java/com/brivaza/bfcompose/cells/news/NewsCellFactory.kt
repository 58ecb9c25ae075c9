/*
 * Implements CellFactory for NewsItem by choosing a composable from the cellType fixed at
 * construction. In the Detailed style, the item, its row sizes, aspect ratio, loading flag and
 * click callback pass unchanged to DetailedNewsCell.
 */
package com.brivaza.bfcompose.cells.news

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.brivaza.bfcompose.cells.CellFactory
import com.brivaza.bfcompose.cells.CellType
import com.brivaza.bfdb.rows.news.NewsItem

/**
 * cellType defaults to Detailed, but isInVerticalRow has no default, so each caller must state the
 * row orientation.
 */
class NewsCellFactory(private val cellType: CellType = CellType.Detailed, private val isInVerticalRow: Boolean): CellFactory<NewsItem> {

    @Composable
    override fun Cell(modifier: Modifier, item: NewsItem, rowHeight: Dp, rowWidth: Dp, aspectRatio: Float, isLoading: Boolean, onItemClicked: (NewsItem) -> Unit) {
        when(cellType) {
            CellType.Detailed -> DetailedNewsCell(item = item, modifier = modifier, onClick = onItemClicked, isLoading = isLoading, rowHeight = rowHeight, rowWidth = rowWidth, isInVerticalRow = isInVerticalRow, aspectRatio = aspectRatio)
            CellType.Preview -> TODO()
            CellType.DetailedSinglePage -> {
                TODO()
            }
        }
    }
}
