/*
 * Picks the composable that draws one VideoSourceSchedule from the CellType fixed at construction,
 * then forwards the caller's modifier, sizes, aspect ratio, loading flag and click callback to it.
 */
package com.brivaza.bfcompose.cells.videosourceschedule

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.brivaza.bfcompose.cells.CellFactory
import com.brivaza.bfcompose.cells.CellType
import com.brivaza.bfsdk.models.api.VideoSourceSchedule

class VideoSourceScheduleCellFactory(
    private val cellType: CellType = CellType.Detailed,
    private val isInVerticalRow: Boolean
) : CellFactory<VideoSourceSchedule> {

    @Composable
    override fun Cell(
        modifier: Modifier,
        item: VideoSourceSchedule,
        rowHeight: Dp,
        rowWidth: Dp,
        aspectRatio: Float,
        isLoading: Boolean,
        onItemClicked: (VideoSourceSchedule) -> Unit
    ) {
        when (cellType) {
                CellType.Detailed -> {
                // isInVerticalRow comes from the constructor and every other argument comes from
                // this call, so one factory instance draws each item of a row with the same layout
                // choice.
                DetailedVideoSourceScheduleCell(
                    item, modifier,
                    onItemClicked = onItemClicked,
                    isLoading = isLoading,
                    rowHeight = rowHeight,
                    rowWidth = rowWidth,
                    isInVerticalRow = isInVerticalRow,
                    aspectRatio = aspectRatio
                )
            }
                CellType.Preview -> TODO()
                CellType.DetailedSinglePage -> TODO()
        }
    }
}
