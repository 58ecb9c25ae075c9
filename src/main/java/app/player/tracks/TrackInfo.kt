package app.player.tracks

import com.google.android.exoplayer2.Format

/** One track of a renderer's track groups: where it is, and its format. */
data class TrackInfo(val groupIndex: Int, val trackIndex: Int, val format: Format)
