package unnamed

import java.util.concurrent.ScheduledThreadPoolExecutor

/** The app-events logger's shared state: one lock, the daily-task executor, the install-referrer receiver. */
object EventLoggerState {
    private val lock = Any()

    @JvmStatic
    var isActivateAppEventRequested: Boolean = false

    @get:JvmName("backgroundExecutorValue")
    @set:JvmName("backgroundExecutorSet")
    var backgroundExecutor: ScheduledThreadPoolExecutor? = null

    @JvmStatic
    var referrerReceiver: ReferrerReceiver? = null

    @JvmStatic
    fun staticLock(): Any = lock

    @JvmStatic
    fun getBackgroundExecutor(): ScheduledThreadPoolExecutor? = backgroundExecutor
}
