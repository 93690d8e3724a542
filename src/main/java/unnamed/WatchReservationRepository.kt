package unnamed

import com.ralromex.core.data.remote.source.live.WatchReservationRemoteSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The watch reservations of live broadcasts, keyed by schedule code. One instance is shared (the DI
 * caches it), so a failed add or remove is also published on [failures] for every screen that shows
 * reservation messages; the failure is still thrown to the caller.
 */
class WatchReservationRepository(private val remote: WatchReservationRemoteSource) {

    private val _failures = MutableSharedFlow<ServerEvent>(extraBufferCapacity = 1)
    val failures: SharedFlow<ServerEvent> = _failures

    suspend fun addWatchReservation(scheduleCode: String) = reportFailure { remote.addWatchReservation(scheduleCode) }

    suspend fun removeWatchReservation(scheduleCode: String) = reportFailure { remote.removeWatchReservation(scheduleCode) }

    private suspend fun reportFailure(call: suspend () -> Unit) {
        try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _failures.tryEmit(ServerMessage(e.message.orEmpty()))
            throw e
        }
    }
}
