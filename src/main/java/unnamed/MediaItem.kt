package unnamed

/** A shorts item as a player item: the media id is the item's media code, the uri its content url. */
val ShortsContent.mediaItem: androidx.media3.common.MediaItem
    get() = androidx.media3.common.MediaItem.Builder()
        .setMediaId(mediaInfo.mediaCode)
        .apply { mediaInfo.contentUrl?.takeIf { it.isNotEmpty() }?.let { setUri(it) } }
        .build()
