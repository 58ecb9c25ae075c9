package com.brivaza.bfcompose.cells.news

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.brivaza.bfcompose.cells.basic.DetailedBasicCell
import com.brivaza.bfdb.rows.news.NewsItem

/** A news story's image, title and summary. */
@Composable
fun DetailedNewsCell(
    item: NewsItem, modifier: Modifier, onClick: (NewsItem) -> Unit, isLoading: Boolean, rowHeight: Dp,
    rowWidth: Dp, isInVerticalRow: Boolean, aspectRatio: Float,
) = DetailedBasicCell(
    modifier, item.imageUrl, item.title, item.summary, isLoading, rowHeight, rowWidth, isInVerticalRow, aspectRatio,
    onClick = { onClick(item) }
)
