package unnamed

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource

/** Sets the media sources; start index C.INDEX_UNSET keeps (or, with [resetPosition], resets to) the default position. */
fun ExoPlayer.setMediaSourcesInternal(sources: List<MediaSource>, startIndex: Int, startPositionMs: Long, resetPosition: Boolean) {
    if (startIndex == C.INDEX_UNSET) setMediaSources(sources, resetPosition) else setMediaSources(sources, startIndex, startPositionMs)
}
