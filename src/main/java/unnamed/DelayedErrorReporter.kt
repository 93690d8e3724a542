/*
 * Waits 500 milliseconds, then passes the error message to the view model's retry2; call report
 * from a coroutine.
 */
package unnamed

import com.ralromex.player.core.domain.player.PlayerError
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

class DelayedErrorReporter(
    val viewModel: PlaybackViewModel,
    val logger: PlayerError,
) {

    suspend fun report() {
        delay(500.milliseconds)
        viewModel.retry2(logger.message)
    }
}
