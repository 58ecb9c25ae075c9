package com.brivaza.bfsdk.player.ui.viewmodel

import android.content.res.Resources

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider

/** Names a track for the user, as ExoPlayer's own track name provider does. */
class BFTrackNameProvider(resources: Resources) {
    private val provider = DefaultTrackNameProvider(resources)

    fun getTrackName(format: Format): String = provider.getTrackName(format)
}
