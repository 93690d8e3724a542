package unnamed

/** Which image of a media a file holds. */
sealed interface DownloadImageType

object CoverImage : DownloadImageType

object PosterImage : DownloadImageType

/** An image of a stored media to save under the media's image directory. */
data class ImageStoreInfo(val mediaId: Long, val url: String, val type: DownloadImageType)
