/*
 * Shows one broadcast as a tappable poster tile. While loading it hands over to DetailedBasicCell,
 * so its placeholder matches the other cells. Otherwise a Box takes one side from the row and the
 * other from aspectRatio, and holds a cropped poster loaded by Coil under a translucent caption
 * strip.
 */
package com.brivaza.bfcompose.cells.broadcasts

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.rememberImagePainter
import coil.request.ImageRequest

import com.brivaza.bfcompose.cells.basic.DetailedBasicCell
import com.brivaza.bfsdk.models.api.BFBroadcast

/**
 * A broadcast on a page of its own: the poster fills the cell, its title and site over the foot
 * of it.
 */
@Composable
fun DetailedSinglePageBroadcastCell(
    modifier: Modifier, broadcast: BFBroadcast, isLoading: Boolean, rowHeight: Dp, rowWidth: Dp,
    isInVerticalRow: Boolean, aspectRatio: Float, onItemClicked: (BFBroadcast) -> Unit,
) {
    // The basic cell draws the loading placeholder with no image or subtitle and an empty click
    // handler, so a tap on a loading tile does nothing; return keeps the real tile from being
    // drawn as well.
    if (isLoading) {
        DetailedBasicCell(modifier, null, broadcast.title, null, true, rowHeight, rowWidth, isInVerticalRow, aspectRatio, {})
        return
    }
    // In a vertical grid the width is fixed and aspectRatio sets the height; in a horizontal row
    // the height is fixed, so rowHeight 120.dp at aspectRatio 1.5 gives a tile 180.dp wide.
    val size = if (isInVerticalRow) Modifier.width(rowWidth) else Modifier.height(rowHeight)
    Box(modifier.then(size).aspectRatio(aspectRatio).clickable { onItemClicked(broadcast) }) {
        // Crop fills the tile without stretching the poster and cuts off what overflows; the dark
        // grey background shows wherever the painter draws nothing, such as before the image has
        // loaded.
        Image(
            painter = rememberImagePainter(ImageRequest.Builder(LocalContext.current).data(broadcast.posterUrl).build()),
            contentDescription = broadcast.title,
            modifier = Modifier.fillMaxSize().background(Color.DarkGray),
            contentScale = ContentScale.Crop
        )
        // The caption is declared after the image, so it draws on top of it; the 60% black strip
        // keeps white text readable over any poster.
        Column(Modifier.align(Alignment.BottomStart).fillMaxWidth().background(Color.Black.copy(alpha = 0.6f)).padding(6.dp)) {
            // maxLines = 1 on both texts keeps the strip two lines tall, however long the title or
            // site name.
            Text(broadcast.title, color = Color.White, maxLines = 1)
            Text(broadcast.siteName, color = Color.LightGray, maxLines = 1)
        }
    }
}
