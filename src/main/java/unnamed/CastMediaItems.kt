package unnamed

import androidx.media3.common.MediaItem

/** Picks from the items built for casting. */
object CastMediaItems {
    @JvmStatic
    fun first(items: List<MediaItem>): MediaItem = items.first()
}
