package com.brivaza.bfcompose.cells.broadcasts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.brivaza.bfcompose.cells.basic.DetailedBasicCell
import com.brivaza.bfsdk.models.api.BFBroadcast

/** A broadcast's poster, title and site. */
@Composable
fun DetailedBroadcastCell(
    modifier: Modifier, broadcast: BFBroadcast, isLoading: Boolean, rowHeight: Dp, rowWidth: Dp,
    isInVerticalRow: Boolean, aspectRatio: Float, onItemClicked: (BFBroadcast) -> Unit,
) = DetailedBasicCell(
    modifier, broadcast.posterUrl, broadcast.title, broadcast.siteName, isLoading, rowHeight, rowWidth,
    isInVerticalRow, aspectRatio, onClick = { onItemClicked(broadcast) }
)
