/*
 * Pairs a media item with the request headers used to preload it, plus a mutable status that
 * starts as PreloadingState.INSTANCE.
 */
package unnamed

/**
 * 단일 미리 로드 엔트리 모델
 */
class PreloadEntry(val mediaItem: androidx.media3.common.MediaItem, val headers: Map<String, String>) {
    /**
     * status is part of equals and hashCode, so two entries with the same item and headers are
     * equal only while their statuses match.
     */
    var status: MediaPreloadStatus = PreloadingState.INSTANCE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreloadEntry) return false

        if (mediaItem != other.mediaItem) return false
        if (headers != other.headers) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mediaItem.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "PreloadEntry(mediaItem=$mediaItem, headers=$headers, status=$status)"
    }


}
