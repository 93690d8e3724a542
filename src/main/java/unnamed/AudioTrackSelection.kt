package unnamed

import androidx.media3.common.TrackGroup

/** An audio track that the download keeps. */
data class AudioTrackSelection(val group: TrackGroup, val trackIndex: Int, val language: String?, val channelCount: Int)
