package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** An entry of a VersioningCache, stamped with the version (timestamp) it was written at. */
sealed class VersionedEntry(@JvmField val timestamp: Long)

/** A slot reserved for a newer version whose value has not arrived yet. */
class PendingVersion(version: Long) : VersionedEntry(version)

/** A (metadata) value written at a version. */
class VersionedValue(version: Long, @JvmField val value: String?) : VersionedEntry(version)

/** The scheduler that expires the cache's pending reservations. */
object CacheScheduler {
    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(ThreadFactoryHelper("cache-expiry"))
}
