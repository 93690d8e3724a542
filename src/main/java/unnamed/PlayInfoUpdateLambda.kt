/*
 * A suspend lambda class that, when invoked, writes the given sports play info into the view
 * model's shared sports update state.
 */
package unnamed

import com.ralromex.sports.common.model.SportsPlayInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stores the game's new play info (PlayerAdCollector kind 0, on SportsPlayInfoChanged). */
class PlayInfoUpdateLambda(
    private val viewModel: PlayerDetailViewModel,
    private val playInfo: SportsPlayInfo?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Assigns playInfo over the previous value, null included, so the last invocation decides what
     * remains.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sportsUpdateManager.playInfo.value = playInfo
    }
}
