package unnamed

import androidx.media3.common.MediaItem
import com.google.android.gms.cast.MediaMetadata

/** Makes the media items to cast for a media info: one item, its media code as id and [url] as address. */
class CastMediaItemBuilder {
    fun build(info: MediaInfo2, url: String, positionMs: Long): List<MediaItem> = listOf(
        MediaItem.Builder()
            .setMediaId(info.mediaCode)
            .setUri(url)
            .setMediaMetadata(androidx.media3.common.MediaMetadata.Builder().setTitle(info.contentTitle).build())
            .build(),
    )
}
