package unnamed

/**
 * A download of the old app's download table, as it moves into the current download store: its owner profile, content,
 * adult flag, poster, running time in seconds, DRM package key, and expiry (epoch ms; 0 when unknown).
 */
data class DownloadMigrationItem(
    val profileNo: Long,
    val contentCode: String,
    val isAdult: Boolean,
    val posterUrl: String?,
    val durationSeconds: Long,
    val drmPackageKey: String,
    val expiresOn: Long,
)
