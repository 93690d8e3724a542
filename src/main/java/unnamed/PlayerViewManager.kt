/*
 * Holds the current video view, subtitle view and next-episode item as state flows, and broadcasts
 * events through one shared flow. The view setters log when a logger is set, store the new value,
 * and emit an old-to-new change event only when the value differs.
 */
package unnamed

import com.ralromex.logger.TvingLog
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PlayerViewManager {
    /**
     * With no replay, collectors get only events emitted after they subscribe. When the one-slot
     * buffer is full, the oldest event is dropped, so tryEmit never suspends or fails.
     */
    private val events = MutableSharedFlow<Any>(
        replay = 0, // no replay
        extraBufferCapacity = 1, // have one "extra" buffer to prevent suspension on emit
        onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    val eventFlow: SharedFlow<Any> = events

    private val videoViewState = MutableStateFlow<Any?>(null)

    val videoViewFlow = videoViewState.asStateFlow()

    private val subtitleViewState = MutableStateFlow<Any?>(null)

    val subtitleViewFlow = subtitleViewState.asStateFlow()

    fun setSubtitleView(subtitleView: Any?) {
        val message = "setSubtitleView() called with: subtitleView = $subtitleView"
        if (LogConfig.logger != null) {
            TvingLog.d("PlayerViewManager", message, 3)
        }
        // The old value is read before the update so the event can carry both old and new. An
        // equal value sends no event.
        val cur = subtitleViewState.value
        subtitleViewState.update { subtitleView }
        if (cur == subtitleView) return

        events.tryEmit(SetSubtitleView(cur, subtitleView))
    }

    /** Sets the held subtitle view's bottom padding, as a fraction of its height. */
    fun setSubtitleBottomPaddingRatio(ratio: Float) {
        (subtitleViewState.value as? androidx.media3.ui.SubtitleView)?.setBottomPaddingFraction(ratio)
    }

    fun setVideoView(videoView: Any?) {
        val message = "setVideoView() called with: videoView = $videoView"
        if (LogConfig.logger != null) {
            TvingLog.d("PlayerViewManager", message, 3)
        }
        val cur = videoViewState.value
        videoViewState.update { videoView }
        if (cur == videoView) return

        events.tryEmit(VideoViewChanged(cur, videoView))
    }

    private val playNextEpisodeState = MutableStateFlow<Any?>(null)

    val playNextEpisodeFlow = playNextEpisodeState.asStateFlow()

    /**
     * This only updates state and emits no event on eventFlow.
     */
    fun setPlayNextEpisode(item: Any?) = playNextEpisodeState.update { item }

    fun dispatch(event: Any) {
        events.tryEmit(event)
    }
}
