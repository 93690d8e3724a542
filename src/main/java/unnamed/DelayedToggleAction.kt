/*
 * Suspends for two seconds, then flips the owner's isShuffled flag; cancelling during the wait
 * leaves it unchanged.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class DelayedToggleAction(
    private val owner: ShortsViewModel
) {
    suspend operator fun invoke() {
        delay(2000.milliseconds)
        owner.isShuffled.value = !owner.isShuffled.value
    }
}
