package unnamed

import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheKeyFactory

/** The back-office pop-up data source's settings (AppDataManager kind 16). */
class PopUpConfig

/** The cache data source's counters (AppDataManager kind 10). */
class CacheMetrics

/** Tells the billing data source (AppDataManager kind 13) about purchases. */
interface PurchaseNotifier

/** Hands the downloads' media cache. */
fun interface CacheProvider {
    fun getCache(): Cache
}

/** Cache keys of download requests: the request's data, when it carries one, is the key. */
object KeyFactories {
    fun fromData(data: ByteArray?): CacheKeyFactory = CacheKeyFactory { spec ->
        if (data != null && data.isNotEmpty()) String(data) else CacheKeyFactory.DEFAULT.buildCacheKey(spec)
    }
}

/** The search answer's bands, as the search result screen lists them. */
object SearchMapper {
    fun toResult(response: TvingBandListResponse): List<Band> = response.bands
}

/** Runs the serial queue's tasks (AppDataManager kind 9). */
fun interface TaskRunner {
    fun execute(task: Runnable)
}

/** How many tasks of the serial queue are still to run. */
class PendingTasks(@JvmField var count: Int)

/** The serial queue's tasks, oldest first. */
class TaskQueue : java.util.ArrayDeque<Runnable>()

/** Kind 21: runs the queued tasks of [manager] (kind 9) one after another on [runner]. */
class DispatchBlock(private val kind: Int, private val manager: AppDataManager, private val runner: TaskRunner) : Runnable {
    override fun run() {
        val queue = manager.secondary as TaskQueue
        val pending = manager.primary as PendingTasks
        while (true) {
            val task = synchronized(queue) { queue.pollFirst()?.also { pending.count = queue.size } } ?: return
            runner.execute(task)
        }
    }
}
