// The cast manager's player: a queue of media items played on the receiver of the current cast
// session through its RemoteMediaClient.
package unnamed

import androidx.media3.common.MediaItem
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import org.json.JSONObject

/** The cast player of a CastContext, with its listeners. */
class CastPlayerHolder(castContext: CastContext, converter: CastItemConverter) {
    val controller = CastPlayerController()
    val player = CastQueuePlayer(castContext, converter, controller)

    fun addListener(listener: CastPlayerStatus) {
        player.listeners.add(listener)
    }

    fun prepare() = player.prepare()

    fun play() = player.play()
}

/** Holds the listener told when the receiver's tracks change. */
class CastPlayerController {
    var stateListener: CastSubtitleState? = null
}

/** Plays a queue of media items on the receiver of the current cast session. */
class CastQueuePlayer(
    private val castContext: CastContext,
    private val converter: CastItemConverter,
    private val controller: CastPlayerController,
) {
    val listeners = ArrayList<CastPlayerStatus>()
    private var items: List<MediaItem> = emptyList()
    private var startIndex = 0
    private var startPositionMs = 0L
    private var currentItemId = MediaQueueItem.INVALID_ITEM_ID

    private val client: RemoteMediaClient?
        get() = castContext.sessionManager.currentCastSession?.remoteMediaClient

    private val callback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            val itemId = client?.mediaStatus?.currentItemId ?: return
            if (itemId == currentItemId) return
            currentItemId = itemId
            val mediaId = client?.mediaStatus?.getQueueItemById(itemId)?.media?.customData
                ?.optJSONObject("WATCH_LOG")?.optString("mediaCode")
            listeners.forEach { it.onMediaItemTransition(mediaId) }
        }

        override fun onMetadataUpdated() {
            controller.stateListener?.onTracksChanged()
        }
    }

    fun getCurrentMediaItem(): MediaItem? = items.getOrNull(currentIndex())

    fun itemCount(): Int = items.size

    fun currentIndex(): Int {
        val status = client?.mediaStatus ?: return startIndex
        return status.getIndexById(status.currentItemId) ?: startIndex
    }

    fun setMediaItems(startIndex: Int, startPositionMs: Long, items: List<MediaItem>) {
        this.items = items
        this.startIndex = startIndex
        this.startPositionMs = startPositionMs
    }

    /** Loads the queue on the receiver, from the start item and position. */
    fun prepare() {
        val remote = client ?: return
        remote.unregisterCallback(callback)
        remote.registerCallback(callback)
        val queue = items.map(converter::toQueueItem).toTypedArray()
        if (queue.isNotEmpty()) remote.queueLoad(queue, startIndex, MediaStatus.REPEAT_MODE_REPEAT_OFF, startPositionMs, null)
    }

    fun play() {
        client?.play()
    }
}

/** Turns a media item into the receiver's queue item; its media code goes in the custom data's WATCH_LOG. */
class CastItemConverter {
    fun toQueueItem(item: MediaItem): MediaQueueItem {
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        item.mediaMetadata.title?.let { metadata.putString(MediaMetadata.KEY_TITLE, it.toString()) }
        val info = MediaInfo.Builder(item.localConfiguration?.uri?.toString() ?: item.mediaId)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(item.localConfiguration?.mimeType)
            .setMetadata(metadata)
            .setCustomData(JSONObject().put("WATCH_LOG", JSONObject().put("mediaCode", item.mediaId)))
            .build()
        return MediaQueueItem.Builder(info).build()
    }
}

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

/** Picks from the items built for casting. */
object CastMediaItems {
    @JvmStatic
    fun first(items: List<MediaItem>): MediaItem = items.first()
}
