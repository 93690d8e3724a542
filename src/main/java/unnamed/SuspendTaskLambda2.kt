package unnamed

import com.ralromex.logger.TvingLog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend bodies chosen by [kind]. Kind 3: ScheduleViewModel2.load's job; it fetches the "more"
 * schedule of the picked day (ScheduleViewModel2.normalizedDate; empty asks the server's default
 * day) and publishes it, unless a newer load has replaced [key] meanwhile.
 */
class SuspendTaskLambda2(
    private val kind: Int,
    private val completion: Continuation<Any?>?,
    private val owner: Any?,
    private val schedule: Any?,
    private val key: Any?,
    private val forceReload: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> loadSchedule()
            else -> throw IllegalStateException("SuspendTaskLambda2: kind $kind has no body here")
        }
    }

    private suspend fun loadSchedule() {
        val viewModel = owner as ScheduleViewModel2
        val batch = try {
            viewModel.repository.fetchMoreSchedule(viewModel.normalizedDate.orEmpty())
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            TvingLog.e("ScheduleViewModel2: schedule load failed, key=$key, force=$forceReload: ${e.message}")
            return
        }
        // A later load() has recorded another key: its own job publishes.
        if (viewModel.currentKey != key) return
        viewModel.currentState = batch
        viewModel.publishState()
    }
}
