package unnamed

import com.ralromex.logger.TvingLog
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.coroutines.CoroutineScope

/** The weekly schedule screen's state before its first batch has loaded (ScheduleViewModel2). */
object InitialUiState

/** The weekly schedule screen's loaded state: the league [schedule], the day's [batch] and the picked item ids. */
data class ScheduleItemUpdate(
    @JvmField val schedule: ItemId?,
    @JvmField val batch: ScheduleBatch,
    @JvmField val selectedIds: ImmutableSet<Any?>,
)

/** A tap on the [index]th item of the weekly schedule of [schedule] (sent on ScheduleViewModel2.eventChannel). */
data class ScheduleComponent(val schedule: ItemId?, val item: DisplayableLink, val index: Int) : ScheduleEvent

/** What the weekly schedule asks its screen to do (ScheduleViewModel2.commandChannel). */
sealed interface ScheduleRequest : ScheduleEvent {
    /** Open [linkUrl]. */
    data class OpenLink(val linkUrl: String) : ScheduleRequest
}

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

/**
 * Suspend bodies chosen by [kind] over an [owner] and an [argument]. Kind 29: ScheduleViewModel2
 * hands the request to its screen through its command channel.
 */
class MultiCaseSuspendLambda(
    private val owner: Any?,
    private val argument: Any?,
    private val completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            29 -> (owner as ScheduleViewModel2).commandChannel.emit(argument)
            else -> throw IllegalStateException("MultiCaseSuspendLambda: kind $kind has no body here")
        }
    }
}
