package com.brivaza.bfcompose.cells.sponsors

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.brivaza.bfcompose.cells.basic.DetailedBasicCell
import com.brivaza.bfsdk.models.appconfig.BFSponsor

/** A sponsor's logo and name. */
@Composable
fun DetailedSponsorCell(
    sponsor: BFSponsor, modifier: Modifier, onClick: (BFSponsor) -> Unit, isLoading: Boolean, rowHeight: Dp,
    rowWidth: Dp, isInVerticalRow: Boolean, aspectRatio: Float,
) = DetailedBasicCell(
    modifier, sponsor.imageUrl, sponsor.name, null, isLoading, rowHeight, rowWidth, isInVerticalRow, aspectRatio,
    onClick = { onClick(sponsor) }
)
