package unnamed

/** A download's stored details changed (a media was stored or updated under [id]); readers look the media up again by its code. */
data class DownloadMetadataChanged(val mediaCode: String, val programCode: String, val id: Long) : DownloadEvent
