package com.brivaza.bfcompose.cells.videosourceschedule

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.brivaza.bfcompose.cells.basic.DetailedBasicCell
import com.brivaza.bfsdk.models.api.VideoSourceSchedule

/** A scheduled recording's image and title, with its site and start time. */
@Composable
fun DetailedVideoSourceScheduleCell(
    item: VideoSourceSchedule, modifier: Modifier, onItemClicked: (VideoSourceSchedule) -> Unit, isLoading: Boolean,
    rowHeight: Dp, rowWidth: Dp, isInVerticalRow: Boolean, aspectRatio: Float,
) = DetailedBasicCell(
    modifier, item.imageUrl, item.title, "${item.siteName} · ${item.startTime}", isLoading, rowHeight, rowWidth,
    isInVerticalRow, aspectRatio, onClick = { onItemClicked(item) }
)
