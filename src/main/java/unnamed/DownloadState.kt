package unnamed

/** Where one download stands: not started, queued, in progress ([DownloadProgress]), migrated, done or failed. */
abstract class DownloadState

/** A state whose download can only be removed, or resumed when [canResume] (the download menu offers those). */
interface DownloadRemoveStateMarker {
    val canResume: Boolean
}

object DownloadStateNone : DownloadState()

/** A download whose state could not be read. */
object DownloadStateUnknown : DownloadState()

data class Queued(val totalSize: Long) : DownloadState()

object Migrated : DownloadState()

/** True once an expiry time (epoch ms; 0 for none) has passed. */
fun Long.isExpired(): Boolean = this in 1 until System.currentTimeMillis()
