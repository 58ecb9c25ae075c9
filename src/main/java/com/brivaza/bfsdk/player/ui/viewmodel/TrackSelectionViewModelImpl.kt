/*
 * Keeps a track list and a disabled flag, both held in LiveData, in step with an ExoPlayer
 * DefaultTrackSelector for one renderer kind (video, audio or text). Every action first looks up
 * that kind's renderer index in the selector's current mapped track info and returns quietly if
 * there is none. onTracksChanged rebuilds the list from that renderer's track groups and marks the
 * tracks named by its active override. The other actions write new parameters back to the
 * selector, always clearing that renderer's overrides first. Updates go through postValue, so
 * observers see them asynchronously.
 */
package com.brivaza.bfsdk.player.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

import app.player.tracks.TrackInfo

internal class TrackSelectionViewModelImpl(
    val trackSelector: DefaultTrackSelector,
    val tracksType: RendererType,
    val trackNameProvider: BFTrackNameProvider,
) : TrackSelectionViewModel() {
    /**
     * Changed only with postValue, so it can be set off the main thread and the new value arrives
     * later. Observers read it through isDisabled.
     */
    private var _isDisabled = MutableLiveData(false)
    override val isDisabled: LiveData<Boolean> = _isDisabled
    /**
     * This list is public and mutable, but only onTracksChanged fills it, with the filtered and
     * sorted tracks.
     */
    val tracks = MutableLiveData<List<BFSelectableTrack>>()

    /**
     * Returns the index of the first renderer whose type matches tracksType. It returns -1 when
     * there is no mapped info yet or when no renderer matches. Callers compare the result with
     * C.INDEX_UNSET, which ExoPlayer defines as -1.
     */
    private fun getRendererIndex(): Int {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        mappedTrackInfo ?: return -1
        var rendererIndex = -1

        // The counter is incremented before the check, so it runs 0, 1, 2 and so on. With
        // renderers [video, audio] and tracksType Audio, it returns 1.
        repeat(mappedTrackInfo.rendererCount) { rendererIndex++
            if (mappedTrackInfo.getRendererType(rendererIndex) == tracksType.toRendererType())
                return rendererIndex
        }
        return -1
    }

    /**
     * True only when the override is for the track's group and lists the track's index in it.
     */
    private fun hasTrack(selectionOverride: DefaultTrackSelector.SelectionOverride, trackInfo: TrackInfo): Boolean =
        selectionOverride.groupIndex == trackInfo.groupIndex && selectionOverride.containsTrack(trackInfo.trackIndex)

    private fun isSameFormatType(format: Format): Boolean {
        // A null MIME type never matches. Otherwise the match is a substring test: "video/avc"
        // counts as Video and "audio/mp4a-latm" counts as Audio.
        val sampleMimeType = format.sampleMimeType ?: return false
        return  sampleMimeType.contains("video") && tracksType == RendererType.Video ||
                sampleMimeType.contains("audio") && tracksType == RendererType.Audio ||
                sampleMimeType.contains("text") && tracksType == RendererType.Text
    }

    /**
     * Flattens the groups into TrackInfo entries in group-then-track order. For example, groups of
     * 2 and 1 tracks give (0,0), (0,1) and (1,0).
     */
    private fun listOfTrackInfo(trackGroupArray: TrackGroupArray): List<TrackInfo> {
        val list = mutableListOf<TrackInfo>()
        for (trackGroupIndex in 0 until trackGroupArray.length) {
            val group = trackGroupArray[trackGroupIndex]
            for (trackIndex in 0 until group.length) {
                list.add(TrackInfo(trackGroupIndex, trackIndex, group.getFormat(trackIndex)))
            }
        }
        return list.toList()
    }

    /**
     * An empty array, a null selection, or a selection whose group is not found in fromGroupArray
     * produces no entry.
     */
    private fun listOfTrackInfo(trackSelectionArray: TrackSelectionArray, fromGroupArray: TrackGroupArray): List<TrackInfo> {
        if (trackSelectionArray.length == 0) return emptyList()
        with(trackSelectionArray) {
            return (0 until trackSelectionArray.length).map { selectionIndex ->
                val selection: TrackSelection? = trackSelectionArray[selectionIndex]
                selection?.trackGroup?.let { trackGroup ->
                    val indexOfGroup =
                        fromGroupArray.indexOf(trackGroup)
                    val indexOfTrack =
                        selection.indexOf(0)
                    if (indexOfGroup == -1 || indexOfTrack == -1) {
                        return@map null
                    }
                    return@map TrackInfo(0, indexOfTrack, trackGroup.getFormat(indexOfTrack))
                }
            }.filterNotNull()
        }
    }

    /**
     * Removing the renderer's overrides and re-enabling it hands track choice back to the
     * selector.
     */
    override fun onSelectAuto() {
        val rendererIndex = getRendererIndex()
        if (rendererIndex == C.INDEX_UNSET) return

        _isDisabled.postValue(false)

        // The selector applies new settings only when its parameters are reassigned.
        trackSelector.parameters = trackSelector.buildUponParameters()
            .clearSelectionOverrides(rendererIndex)
            .setRendererDisabled(rendererIndex, false)
            .build()

    }

    override fun onTrackSelected(selectableTrack: BFSelectableTrack) {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val parametersBuilder = trackSelector.buildUponParameters()

        val rendererIndex = getRendererIndex()
        if (rendererIndex == C.INDEX_UNSET) return

        _isDisabled.postValue(false)

        val override = DefaultTrackSelector.SelectionOverride(
            selectableTrack.trackInfo.groupIndex,
            selectableTrack.trackInfo.trackIndex
        )

        // Clearing first drops any earlier override on this renderer, so only the chosen track
        // stays pinned. The override is keyed by the renderer's current group array, which is the
        // same array onTracksChanged looks up.
        parametersBuilder
            .clearSelectionOverrides(rendererIndex)
            .setRendererDisabled(rendererIndex, false)
            .setSelectionOverride(
                rendererIndex,
                mappedTrackInfo.getTrackGroups(rendererIndex),
                override
            )

        trackSelector.parameters = parametersBuilder.build()
    }

    /**
     * The list is built from the selector's mapped info for this renderer, not from the arguments
     * passed in.
     */
    override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        var rendererIndex = getRendererIndex()

        if (rendererIndex == C.INDEX_UNSET) return
        val trackGroupsForIndex = mappedTrackInfo.getTrackGroups(rendererIndex)

        val trackInfos = listOfTrackInfo(trackGroupsForIndex)

        val parameters = trackSelector.parameters
        // This is null under automatic selection, and then no track is marked as selected.
        val override = parameters.getSelectionOverride(rendererIndex, trackGroupsForIndex)

        // Drops tracks whose MIME type belongs to a different kind than tracksType.
        val list = trackInfos.filter { trackInfo ->
            isSameFormatType(trackInfo.format)
        }

        tracks.postValue(
            list.map {
                BFSelectableTrack(
                    name = trackNameProvider.getTrackName(it.format),
                    trackInfo = it,
                    isSelected = override != null && hasTrack(override, it),
                    format = it.format
                )

            }.sortedWith { first, second ->
                // Descending by width for video and by bitrate for audio
                val secondKey = when (tracksType) {
                    RendererType.Video -> second.format.width
                    RendererType.Audio -> second.format.bitrate
                    RendererType.Text -> 0
                }
                val firstKey = when (tracksType) {
                    RendererType.Video -> first.format.width
                    RendererType.Audio -> first.format.bitrate
                    RendererType.Text -> 0
                }
                // Passing the keys in reversed order sorts in descending order: widths 1280 and
                // 1920 put 1920 first. For Text every key is 0, and sortedWith is stable, so text
                // tracks keep their group order.
                compareValues(secondKey, firstKey)
            }
        )
    }

    /**
     * Passing true enables the renderer. Overrides are cleared either way, so re-enabling resumes
     * automatic selection, and disabling posts isDisabled as true.
     */
    override fun setEnabledRenderer(value: Boolean) {
        val rendererIndex = getRendererIndex()
        if (rendererIndex == C.INDEX_UNSET) return
        _isDisabled.postValue(!value)
        trackSelector.parameters = trackSelector.buildUponParameters()
            .clearSelectionOverrides(rendererIndex)
            .setRendererDisabled(rendererIndex, !value) //enabled to disabled
            .build()
    }

}
