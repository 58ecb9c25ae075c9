package com.brivaza.bfcompose.cells.site

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.brivaza.bfcompose.cells.basic.DetailedBasicCell
import com.brivaza.bfsdk.models.api.BFSite

/**
 * A site's logo and name and, when shouldShowFavor, a filled star for a favourite, or an empty
 * one for a site that canBeFavored.
 */
@Composable
fun DetailedSiteCell(
    site: BFSite, modifier: Modifier, onClick: (BFSite) -> Unit, isLoading: Boolean, rowHeight: Dp, rowWidth: Dp,
    isInVerticalRow: Boolean, aspectRatio: Float, isFavorite: Boolean, shouldShowFavor: Boolean, canBeFavored: Boolean,
) {
    val star = when {
        !shouldShowFavor -> null
        isFavorite -> "★ Favorite"
        canBeFavored -> "☆"
        else -> null
    }
    DetailedBasicCell(
        modifier, site.imageUrl, site.name, null, isLoading, rowHeight, rowWidth, isInVerticalRow, aspectRatio,
        onClick = { onClick(site) },
        trailing = star?.let { { Text(it, color = Color.Yellow) } }
    )
}
