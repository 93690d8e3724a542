/*
 * Suspendable handler that reacts to worker state: NOT_STARTED cancels the scope, and ONGOING runs
 * a board check unless the timestamp has not moved past the last sync while the state is already
 * true. On a passing check while the state is false, it sets the state to true and schedules a
 * sync after the configured delay.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Ref

class StateSyncCoroutine(
    private val checker: BoardRequest,
    private val timing: TimestampHolder,
    private val lastSyncTime: Ref.LongRef,
    private val stateFlow: ObservableState<Boolean>,
    private val context: Context,
    private val sessionProvider: SessionProvider,
    private val scheduler: SyncScheduler,
    private val config: SyncConfig,
    private val scope: CoroutineScope2,
) {

    suspend operator fun invoke(state: WorkerState) {
        when (state) {
            WorkerState.NOT_STARTED -> {
                ClipModifiers.cancel(scope, null)
            }

            WorkerState.ONGOING -> {
                // With timestamp 100, last sync 100 and state already true, the check is skipped
                // and only the time is recorded.
                if (timing.timestamp <= lastSyncTime.element && stateFlow.getValue()) {
                    lastSyncTime.element = timing.timestamp
                    return
                }
                val buffer = sessionProvider.get() as AbstractLogBuffer
                val result = checker.check(context, buffer)
                if (!stateFlow.getValue() && result) {
                    val synced = true
                    stateFlow.updateState(null, synced)
                    (scheduler as SyncSchedulerImpl).schedule(config.delay)
                }
                // Recorded whether or not the check passed, so the comparison above uses this
                // timestamp on the next ONGOING call.
                lastSyncTime.element = timing.timestamp

            }

            else -> {}
        }
    }
}
