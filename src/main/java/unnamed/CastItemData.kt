package unnamed

import androidx.media3.common.C
import androidx.media3.common.MediaItem

/** What the cast timeline knows of one queue item: duration and default position (microseconds), liveness, item and content id. */
data class CastItemData(
    val durationUs: Long,
    val positionUs: Long,
    val isLive: Boolean,
    val mediaItem: MediaItem,
    val contentId: String
) {
    companion object {
        @JvmField
        val EMPTY = CastItemData(C.TIME_UNSET, C.TIME_UNSET, false, MediaItem.EMPTY, "")
    }
}
