package unnamed

import androidx.media3.common.MediaItem
import com.ralromex.player.core.data.player.TvingExoPlayer

/** The media item of [media]: a download's local source, or the media's own URL; [withInfo] tags it with the media info. */
fun TvingExoPlayer.buildMediaItem(local: Boolean, media: MediaInfo, withInfo: Boolean): MediaItem {
    val source = if (local) downloadManager.getContentSource(media.mediaCode)?.toString() else media.contentUrl
    val builder = MediaItem.Builder().setMediaId(media.mediaCode).setUri(source ?: "")
    if (withInfo) builder.setTag(media)
    return builder.build()
}
