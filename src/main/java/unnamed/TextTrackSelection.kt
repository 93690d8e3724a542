package unnamed

import androidx.media3.common.TrackGroup

/** A text track that the download keeps. */
data class TextTrackSelection(val group: TrackGroup, val trackIndex: Int, val language: String?)
