/*
 * Waits 500 ms, logs a strategy-selection event for the position on the logger's own scope, then
 * clears the workflow's requirementsMessageJob.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class ReleaseAfterDelay(
    private val workflow: DownloadRequest,
    private val position: Int
) {
    suspend fun run() {
        delay(500.milliseconds)
        val analyticsEventLogger = workflow.analyticsEventLogger
        val event = AnalyticsEvents.selectStrategy(position)
        // The launch does not wait for logging, so the job is cleared right away.
        analyticsEventLogger.scope.launch {
            analyticsEventLogger.log(event)
        }
        workflow.requirementsMessageJob = null
    }
}
