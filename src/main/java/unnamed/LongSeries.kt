/*
 * Calls a Dismissible's dismiss on a private single-thread scheduler, either once or repeatedly.
 * The synchronized start and stop share the executor field, and the running flag blocks a second
 * start.
 */
package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** A named timer: runs its task after delayMillis and, when repeating, every periodMillis after that, until stopped. */
class LongSeries(
    val name: String,
    @JvmField val delayMillis: Long,
    val periodMillis: Long,
    val repeat: Boolean,
    @JvmField val dismissible: Dismissible,
) {
    @JvmField val running = AtomicBoolean(false)
    private var executor: ScheduledExecutorService? = null

    @Synchronized
    fun start() {
        // A second start while the timer runs does nothing; getAndSet claims the flag in the same
        // step that reads it.
        if (running.getAndSet(true)) return
        // The thread takes the timer's name. Delayed runs still pending are dropped once the
        // executor shuts down.
        val ex = ScheduledThreadPoolExecutor(1) { r -> Thread(r, name) }.apply { executeExistingDelayedTasksAfterShutdownPolicy = false }
        executor = ex
        val task = Runnable {
            dismissible.dismiss()
            // A one-shot timer frees its thread and clears running after its run, so start can run
            // it again.
            if (!repeat) { ex.shutdown(); running.set(false) }
        }
        // scheduleAtFixedRate rejects a periodMillis of zero or less. If dismiss throws, the later
        // periodic runs are suppressed.
        if (repeat) ex.scheduleAtFixedRate(task, delayMillis, periodMillis, TimeUnit.MILLISECONDS)
        else ex.schedule(task, delayMillis, TimeUnit.MILLISECONDS)
    }

    fun schedule() = start()

    /** Ends the timer; mayInterrupt also interrupts a task that is running. */
    @Synchronized
    fun stop(mayInterrupt: Boolean) {
        // shutdownNow interrupts a dismiss that is running, while shutdown lets it finish.
        executor?.let { if (mayInterrupt) it.shutdownNow() else it.shutdown() }
        executor = null
        running.set(false)
    }

    fun cancel(mayInterrupt: Boolean) = stop(mayInterrupt)
}
