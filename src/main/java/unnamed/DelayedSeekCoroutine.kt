/*
 * A suspend lambda that, when invoked in a scope, makes the holder's seeker run across the whole
 * duration, forward or reversed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayedSeekCoroutine(
    private val reverse: Boolean,
    private val timing: DelayedSeekHolder,
    private val durationMillis: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Forward passes 0 then durationMillis; reverse swaps them, e.g. 500 then 0 for a 500 ms
        // duration.
        if (!reverse) {
            timing.seeker.seek(0L, durationMillis)
        } else {
            timing.seeker.seek(durationMillis, 0L)
        }
    }
}
