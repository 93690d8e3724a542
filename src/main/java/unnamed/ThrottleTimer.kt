package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/** Drops events that come within interval of the last one let through. */
class ThrottleTimer(val interval: Duration = 1.seconds, val timeSource: TimeSource = TimeSource.Monotonic) {
    var lastMark: TimeMark? = null
}
