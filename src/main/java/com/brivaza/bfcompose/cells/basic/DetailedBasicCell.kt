package com.brivaza.bfcompose.cells.basic

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.rememberImagePainter
import coil.request.ImageRequest

import com.brivaza.bfcompose.util.composableOf

/**
 * What the detailed cells share: the item's image at aspectRatio with its title and an optional
 * second line, a plain placeholder while loading, and a click. In a horizontal row the cell is
 * rowHeight tall, the text under the image; in a vertical row it is rowWidth wide, the text
 * beside the image. trailing draws after the text.
 */
@Composable
fun DetailedBasicCell(
    modifier: Modifier,
    imageUrl: String?,
    title: String,
    subtitle: String?,
    isLoading: Boolean,
    rowHeight: Dp,
    rowWidth: Dp,
    isInVerticalRow: Boolean,
    aspectRatio: Float,
    onClick: () -> Unit,
    trailing: (@Composable () -> Unit)? = null,
) {
    val imageHeight = if (isInVerticalRow) rowWidth / 3 / aspectRatio else rowHeight * 0.7f
    val cellModifier = if (isInVerticalRow) modifier.width(rowWidth) else modifier.height(rowHeight).width(imageHeight * aspectRatio)
    if (isLoading) {
        BoxWithConstraints(cellModifier.background(Color.DarkGray), content = composableOf(DetailedBasicCellDefaults.loadingContent))
        return
    }
    val image = @Composable {
        Image(
            painter = rememberImagePainter(ImageRequest.Builder(LocalContext.current).data(imageUrl).build()),
            contentDescription = title,
            modifier = Modifier.height(imageHeight).aspectRatio(aspectRatio).background(Color.DarkGray),
            contentScale = ContentScale.Crop
        )
    }
    val text = @Composable {
        Column(Modifier.padding(4.dp)) {
            Text(title, color = Color.White, maxLines = 2, overflow = TextOverflow.Ellipsis)
            subtitle?.let { Text(it, color = Color.LightGray, maxLines = 1, overflow = TextOverflow.Ellipsis) }
            trailing?.invoke()
        }
    }
    if (isInVerticalRow) {
        Row(cellModifier.clickable(onClick = onClick)) { image(); text() }
    } else {
        Column(cellModifier.clickable(onClick = onClick)) { image(); Row(Modifier.fillMaxWidth()) { text() } }
    }
}
