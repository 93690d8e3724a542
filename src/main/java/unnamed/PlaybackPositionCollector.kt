/*
 * Reacts to each emitted playback position, in milliseconds, by updating segment, prompt and
 * overlay state held in Compose MutableState objects. It first picks the current segment, then
 * sets two flags, then may clear the selected segment. For VOD media it finally shows or hides the
 * overlay.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class PlaybackPositionCollector(
    private val config: MediaInfo2,
    private val selectedSegmentState0: MutableState<SegmentKind?>,
    private val currentSegmentState1: MutableState<Any?>,
    private val controls: List<PlaybackSegment>,
    private val playerViewModel2: MutableState<Boolean>,
    private val tvingPlayerViewModel: BasePlayerController,
    private val key: Long,
    private val state4: MutableState<Boolean>,
    private val defaultModifier: DisplayState
) : FlowCollector<Any?> {
    override suspend fun emit(index: Any?) {
        // Each emitted value must be a Number.
        val event = (index as Number).toLong()
        val offsetInfo = config.segmentOffsetInfo
        // Seconds cut from the end of the selected segment
        val segmentInterval = if (offsetInfo != null) 0x2 else 0
        val selected = selectedSegmentState0.value
        val selectedId = if (selected != null && segmentInterval > 0) {
            selected
        } else {
            null
        }
        val matched = controls.firstOrNull { segment ->
            val offset = if (segment.kind == selectedId) segmentInterval else 0
            // Segments are half-open ranges. With segmentOffsetInfo set, the selected kind loses 2
            // seconds at its end, so a selected 10–30 s segment matches 10000 to 27999 ms.
            segment.startSeconds * 1000L <= event && event < (segment.endSeconds - offset) * 1000L
        }
        currentSegmentState1.value = matched

        val crpSec = config.timing?.thresholdSeconds ?: 0
        val crpMs = crpSec * 1000L
        // True only when the controller permits, the position has reached the threshold and the
        // position is still below key.
        playerViewModel2.value = (tvingPlayerViewModel as TvingPlayerController).canShowPrompt() &&
            event >= crpMs && event < key
        state4.value = event >= (config.positionLimit?.minPositionMs ?: 1000L)

        // Clear the selection once playback leaves the selected segment's tail
        val selectedSegment = if (selectedId != null) controls.firstOrNull { it.kind == selectedId } else null
        if (selectedSegment != null) {
            val end = selectedSegment.endSeconds
            // Keeps the selection only from (end − 2) s to end, for example 28000 to 30000 ms when
            // end is 30.
            if (event > end * 1000L || (end - segmentInterval) * 1000L > event) {
                selectedSegmentState0.value = null
            }
        }

        if (config.mediaType == MediaType.VOD && !tvingPlayerViewModel.isPromptSuppressed.value) {
            val popup = tvingPlayerViewModel.activePopup.value
            // A threshold of 0 never shows the overlay.
            if (popup == null && crpMs > 0L && event >= crpMs) {
                defaultModifier.show()
            } else {
                defaultModifier.isVisible.value = false
                if (!defaultModifier.isPinned) {
                    defaultModifier.isExpanded.value = false
                }
            }
        }
    }
}
