// Outcome of ClipModifiers.parseIsoInstant: the epoch seconds and nanoseconds, or the parse error.
@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import kotlin.time.Instant

sealed interface InstantParseResult {
    fun toInstant(): Instant
}

/**
 * The range check waits until toInstant, so an out-of-range date parses without error.
 */
class InstantParseSuccess(val epochSeconds: Long, val nanosecondsOfSecond: Int) : InstantParseResult {
    override fun toInstant(): Instant {
        // Both bounds are inclusive: each limit itself passes, and one second beyond either
        // throws.
        if (epochSeconds < -31557014167219200L || epochSeconds > 31556889864403199L) {
            throw IllegalArgumentException("The parsed date is outside the range representable by Instant (Unix epoch second $epochSeconds)")
        }
        return Instant.fromEpochSeconds(epochSeconds, nanosecondsOfSecond)
    }
}

/**
 * toInstant always throws. The message is the error followed by the input, cut to 64 characters
 * plus "...".
 */
class InstantParseFailure(val input: CharSequence, val error: String) : InstantParseResult {
    override fun toInstant(): Instant =
        throw IllegalArgumentException(error + " when parsing an Instant from \"" + InstantParser.truncateForMessage(input.toString(), 64) + '"')
}
