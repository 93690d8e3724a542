package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

/** A new media to load: the [source] view, its [metadata], [mediaId] and the [mediaItem] itself. */
data class ShortDramaErrorState(
    val source: Any?,
    val metadata: MediaMetadata?,
    val mediaId: Any,
    val mediaItem: MediaItem,
) : Prepared
