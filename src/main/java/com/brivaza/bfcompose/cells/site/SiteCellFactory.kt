/*
 * Implements CellFactory for BFSite, pairing each site with its favorite state from a shared
 * FavoriteSitesViewModel before drawing it. The cellType fixed at construction selects the
 * composable. In the Detailed style, the site, sizes, loading flag, click callback and favorite
 * flags go to DetailedSiteCell.
 */
package com.brivaza.bfcompose.cells.site

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.brivaza.bfcompose.cells.CellFactory
import com.brivaza.bfcompose.cells.CellType
import com.brivaza.bfcompose.viewmodel.FavoriteSitesViewModel
import com.brivaza.bfsdk.models.api.BFSite

class SiteCellFactory(private val cellType: CellType = CellType.Detailed, private val isInVerticalRow: Boolean, private val shouldShowFavor: Boolean, private val canBeFavored: Boolean, private val favoritesViewModel: FavoriteSitesViewModel): CellFactory<BFSite> {

    @Composable
    override fun Cell(modifier: Modifier, item: BFSite, rowHeight: Dp, rowWidth: Dp, aspectRatio: Float, isLoading: Boolean, onItemClicked: (BFSite) -> Unit) {

        // A site whose id has no entry in favorites counts as not favorite, because the
        // missing-key null falls back to false.
        val isFavorite = favoritesViewModel.favorites[item.id] ?: false

        when(cellType) {
            CellType.Detailed -> DetailedSiteCell(site = item, modifier = modifier, onClick = onItemClicked, isLoading = isLoading, rowHeight = rowHeight, rowWidth = rowWidth, isInVerticalRow = isInVerticalRow, aspectRatio = aspectRatio, isFavorite = isFavorite, shouldShowFavor = shouldShowFavor, canBeFavored = canBeFavored)
            CellType.Preview -> TODO()
            CellType.DetailedSinglePage -> {
                TODO()
            }
        }
    }
}
