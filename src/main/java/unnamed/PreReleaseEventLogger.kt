package unnamed

import com.ralromex.logger.TvingLog

/** Writes the pre-release pages' events to the debug log, with the page they came from. */
class PreReleaseEventLogger(private val page: String) {
    fun log(event: PreReleaseEvent) {
        TvingLog.d(page, "onEvent() called with: event = $event", 3)
    }
}
