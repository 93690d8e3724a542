/*
 * Converts a media3 MediaItem into a Cast MediaQueueItem. The item's title goes into movie-type
 * metadata, and its MIME type is set on a buffered stream. The custom data holds a WATCH_LOG
 * object that carries the media id as mediaCode.
 */
package unnamed

import androidx.media3.common.MediaItem
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import org.json.JSONObject

/** Turns a media item into the receiver's queue item; its media code goes in the custom data's WATCH_LOG. */
class CastItemConverter {
    fun toQueueItem(item: MediaItem): MediaQueueItem {
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        item.mediaMetadata.title?.let { metadata.putString(MediaMetadata.KEY_TITLE, it.toString()) }
        // The content address is the local configuration's URI, falling back to the media id when
        // the item has no local configuration or URI.
        val info = MediaInfo.Builder(item.localConfiguration?.uri?.toString() ?: item.mediaId)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(item.localConfiguration?.mimeType)
            .setMetadata(metadata)
            .setCustomData(JSONObject().put("WATCH_LOG", JSONObject().put("mediaCode", item.mediaId)))
            .build()
        return MediaQueueItem.Builder(info).build()
    }
}
