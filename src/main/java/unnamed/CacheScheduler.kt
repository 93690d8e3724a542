package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** The scheduler that expires the cache's pending reservations. */
object CacheScheduler {
    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(ThreadFactoryHelper("cache-expiry"))
}
