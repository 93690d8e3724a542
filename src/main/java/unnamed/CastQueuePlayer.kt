/*
 * Loads a list of media items as a queue on the receiver of whichever cast session is current, and
 * reports the receiver's item changes back. setMediaItems only stores the items, start index and
 * position, and prepare converts and loads them, so setMediaItems must come first. The callback
 * hands every listener the mediaCode from the WATCH_LOG custom data of each new current item, and
 * turns new metadata into a track change.
 */
package unnamed

import androidx.media3.common.MediaItem
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient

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
    /**
     * Starts invalid, so the first valid item id that the receiver reports counts as a change.
     */
    private var currentItemId = MediaQueueItem.INVALID_ITEM_ID

    /**
     * Looked up on each read, so it follows session changes and is null while no session is
     * current.
     */
    private val client: RemoteMediaClient?
        get() = castContext.sessionManager.currentCastSession?.remoteMediaClient

    private val callback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            val itemId = client?.mediaStatus?.currentItemId ?: return
            // Only a change of item notifies listeners; repeated status updates for the same item
            // are ignored.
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
        // Unregistering first keeps repeated prepare calls from registering the callback twice.
        remote.unregisterCallback(callback)
        remote.registerCallback(callback)
        val queue = items.map(converter::toQueueItem).toTypedArray()
        // An empty item list loads nothing on the receiver.
        if (queue.isNotEmpty()) remote.queueLoad(queue, startIndex, MediaStatus.REPEAT_MODE_REPEAT_OFF, startPositionMs, null)
    }

    fun play() {
        client?.play()
    }
}
