/*
 * Runs a DefaultTrackSelector by hand, without a player, over one video and one audio renderer and
 * fixed groups of three video and two audio formats. select() maps the groups onto the renderers
 * and activates the result, so every change to the selector's parameters must be followed by
 * select() before the view models see it. tracksOf hands the groups to a
 * TrackSelectionViewModelImpl and returns the tracks it lists for its renderer type.
 */
package com.brivaza.bfsdk.player.ui.viewmodel

import androidx.test.core.app.ApplicationProvider

import com.brivaza.pbc.ScreenHost

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.MimeTypes

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackSelectionViewModelImplTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val selector = DefaultTrackSelector(context)
    private val groups = TrackGroupArray(
        TrackGroup(video(1280), video(1920), video(640)),
        TrackGroup(audio(64_000), audio(128_000))
    )

    /**
     * Height keeps a 16:9 ratio, e.g. width 1280 gives 720.
     */
    private fun video(width: Int) = Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setWidth(width).setHeight(width * 9 / 16).build()
    private fun audio(bitrate: Int) = Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setAverageBitrate(bitrate).setChannelCount(2).build()

    private fun renderer(type: Int) = object : RendererCapabilities {
        override fun getName() = "renderer $type"
        override fun getTrackType() = type
        // A renderer handles exactly the formats whose MIME type maps to its own track type, so
        // video formats go only to the video renderer and audio formats only to the audio one.
        override fun supportsFormat(format: Format) = RendererCapabilities.create(
            if (MimeTypes.getTrackType(format.sampleMimeType) == type) C.FORMAT_HANDLED else C.FORMAT_UNSUPPORTED_TYPE)
        override fun supportsMixedMimeTypeAdaptation() = RendererCapabilities.ADAPTIVE_NOT_SUPPORTED
    }

    /** Lets the selector map the groups onto a video and an audio renderer, as a player does. */
    private fun select() {
        val result = selector.selectTracks(arrayOf(renderer(C.TRACK_TYPE_VIDEO), renderer(C.TRACK_TYPE_AUDIO)),
            groups, MediaPeriodId(Any()), Timeline.EMPTY)
        // Activating the result makes it the selector's current mapped track info, which the view
        // models read.
        selector.onSelectionActivated(result.info)
    }

    private fun tracksOf(model: TrackSelectionViewModelImpl): List<BFSelectableTrack> {
        // The selection array passed in is empty; the listed tracks come from the groups and the
        // selector's state.
        model.onTracksChanged(groups, TrackSelectionArray())
        // Lets posted updates reach the tracks value before it is read.
        ScreenHost.settle(50)
        return model.tracks.value!!
    }

    @Test
    fun listsChoosesAndDisablesTracks() {
        // Gives the selector a listener and a bandwidth meter before it selects any tracks.
        selector.init({}, DefaultBandwidthMeter.Builder(context).build())
        select()
        val video = TrackSelectionViewModelImpl(selector, RendererType.Video, BFTrackNameProvider(context.resources))
        val audio = TrackSelectionViewModelImpl(selector, RendererType.Audio, BFTrackNameProvider(context.resources))

        // Tracks are listed by descending width and bitrate, not in the order of their group.
        assertEquals(listOf(1920, 1280, 640), tracksOf(video).map { it.format.width })
        assertEquals(listOf(128_000, 64_000), tracksOf(audio).map { it.format.bitrate })
        // With no override set, no track is marked selected.
        assertTrue(tracksOf(video).none { it.isSelected })

        // Index 2 of the sorted list is the 640-wide format; after the override and a new
        // select(), only it is marked selected.
        video.onTrackSelected(tracksOf(video)[2])
        select()
        assertEquals(listOf(false, false, true), tracksOf(video).map { it.isSelected })

        // Going back to automatic selection clears the override, so again no track is marked.
        video.onSelectAuto()
        select()
        assertTrue(tracksOf(video).none { it.isSelected })

        // Disabling the audio renderer sets renderer index 1, the audio renderer's place in the
        // array passed to selectTracks.
        audio.setEnabledRenderer(false)
        ScreenHost.settle(50)
        assertEquals(true, audio.isDisabled.value)
        assertTrue(selector.parameters.getRendererDisabled(1))
    }
}
