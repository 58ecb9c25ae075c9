package com.brivaza.bfcompose.cells.embeddedapp

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.brivaza.bfcompose.cells.basic.DetailedBasicCell
import com.brivaza.bfsdk.models.appconfig.BFApp

/** An embedded app's icon and name. */
@Composable
fun DetailedEmbeddedAppCell(
    modifier: Modifier, app: BFApp, isLoading: Boolean, rowHeight: Dp, rowWidth: Dp,
    isInVerticalRow: Boolean, aspectRatio: Float, onItemClicked: (BFApp) -> Unit,
) = DetailedBasicCell(
    modifier, app.iconUrl, app.name, null, isLoading, rowHeight, rowWidth, isInVerticalRow, aspectRatio,
    onClick = { onItemClicked(app) }
)
