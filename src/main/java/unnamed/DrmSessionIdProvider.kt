package unnamed

import java.util.UUID

/** A new id for each license session. */
object DrmSessionIdProvider {
    fun provide(): String = UUID.randomUUID().toString()
}

/** The license session ids of the download manager's renewals. */
val DownloadManagerImpl.sessionIdProvider: DrmSessionIdProvider get() = DrmSessionIdProvider
