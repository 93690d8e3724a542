/*
 * Loads the schedule for a one-hour window from the host's selected date-time and writes the
 * converted slots into the host's state; observeSignIn reloads it on each refresh emission.
 */
package unnamed

import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.update

class ScheduleRefresher(private val host: ScheduleViewModel) {

    suspend fun refreshSchedule() {
        val formatter = host.timeFormatter
        val startTime = host.selectedDateTime.format(formatter)
        // Both ends share one formatter, so a 10:00 selection asks for 10:00 to 11:00.
        val endTime = host.selectedDateTime.plusHours(1).format(formatter)

        val result = host.scheduleRepository.loadSchedules(startTime, endTime)
        result.onSuccess { response ->
            val slots = response.slots ?: emptyList()
            host.state.update { it.copy(slots = ChannelUtils.toSlotList(slots)) }
        }
        result.onFailure { error ->
            TvingLog.e(error.message)
        }
    }

    /**
     * It only leaves by exception or cancellation.
     */
    suspend fun observeSignIn(): Nothing {
        host.config.refreshFlow.collect { refreshSchedule() }
    }
}
