package com.brivaza.bfsdk.player.ui.viewmodel

import com.google.android.exoplayer2.C

enum class RendererType {
    Video,
    Audio,
    Text;

    /** ExoPlayer's track type of this renderer type. */
    fun toRendererType(): Int = when (this) {
        Video -> C.TRACK_TYPE_VIDEO
        Audio -> C.TRACK_TYPE_AUDIO
        Text -> C.TRACK_TYPE_TEXT
    }
}
