/*
 * Holds a rate-limited command together with the time it was received, and works out how much of
 * its retry-after window is left. toRateLimitResponse turns that remaining time into a new
 * BusyCommand whose JSON body reports the remaining seconds. It also carries the first retry-after
 * value forward to the new command. getRemainingRetryAfter never goes below zero, and isExpired
 * becomes true once the full window has passed.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlin.math.ceil

data class DelayedConnectionData(
    val baseTs: Long,
    val command: BusyCommand
) {
    fun toRateLimitResponse(): BusyCommand {
        // Remaining milliseconds are rounded up to whole seconds, so 1200 ms gives 2 and 0 ms
        // gives 0.
        val remainingSeconds = ceil(getRemainingRetryAfter() / 1000.0).toLong()
        // Remember the original retry-after once the remaining time no longer matches it
        if (command.originalRetryAfter == null) {
            val retryAfterSeconds = command.retryAfter
            if (remainingSeconds != retryAfterSeconds) {
                // This mutates the command held by this instance, so later calls see a non-null
                // value and skip the check. For example, with retryAfter 30 and 5 s elapsed,
                // remaining is 25, so RetryDuration(30) is recorded.
                command.originalRetryAfter = RetryDuration(retryAfterSeconds)
            }
        }
        val exp = command.originalRetryAfter
        // The body includes reason_code only when the command has one.
        return BusyCommand(
            if (command.reasonCode != null) {
                """{
            "code": ${command.errorCode},
            "retry_after": ${remainingSeconds},
            "reason_code": ${command.reasonCode},
            "message": "${command.reasonMessage}"
        }""".trimIndent()
            } else {
                """{
            "code": ${command.errorCode},
            "retry_after": ${remainingSeconds},
            "message": "${command.reasonMessage}"
        }""".trimIndent()
            }
        ).apply {
            // Copying the recorded original onto the new command keeps the first window across
            // rebuilt responses.
            originalRetryAfter = exp
        }
    }

    fun getRemainingRetryAfter(): Long {
        val retryAfterSeconds = command.retryAfter
        val elapsed = System.currentTimeMillis() - baseTs
        val remaining =
            maxOf(TimeUnit.SECONDS.toMillis(retryAfterSeconds) - elapsed, 0)
        AppLogger.logDevFormat(
            "getRemainingRetryAfter: elapsed=" + elapsed + ", remaining=" + ComposeHelpers.formatMilliseconds(
                remaining
            )
        )
        return remaining
    }

    fun isExpired(): Boolean {
        // A retryAfter of 0 counts as expired at once.
        return System.currentTimeMillis() - baseTs >= TimeUnit.SECONDS
            .toMillis(command.retryAfter)
    }
}
