/*
 * Runs a step for PlayerFragment, and does nothing unless shouldUpdate is true. With stateIndex 0
 * it hides the controller's display and starts loading details for the media's key. Any other
 * index asks the session view model to navigate from the end screen with the media's playback
 * item.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScreenStateLambda(
    private val stateIndex: Int,
    private val shouldUpdate: Boolean,
    private val owner: PlayerFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val wasStarted = shouldUpdate
        when (stateIndex) {
            0 -> {
                if (wasStarted) {
                    owner.controllerViewModel.displayState = false
                    val controller = owner.controllerViewModel
                    // A non-blank override id wins over the media's own id.
                    val key = owner.mediaInfo?.details?.overrideId?.takeUnless { it.isBlank() }
                        ?: owner.mediaInfo?.id
                    val media = owner.mediaInfo
                    val label = media?.details?.label
                    val detail = media?.details?.detail
                    // A reload starts only for a non-blank key that differs from currentKey, so
                    // repeated calls for the same media do not restart it. The earlier loadJob is
                    // cancelled before it is replaced.
                    if (key != null && !key.isBlank() && controller.currentKey != key) {
                        controller.currentKey = key
                        controller.state.value = LoadingState
                        controller.loadJob?.cancel(null)
                        controller.loadJob = controller.viewModelScope.launch {
                            controller.loadDetails(key, label, detail)
                        }
                    }
                }
            }

            else -> {
                if (wasStarted) {
                    // A logged-in account passes no role and true; a guest passes UserRole.GUEST
                    // and false.
                    val role = if (owner.sessionViewModel.accountState.isLoggedIn.value) {
                        null
                    } else {
                        UserRole.GUEST
                    }
                    val sessionState = owner.sessionViewModel
                    sessionState.navigate(
                        EntrySource.END_SCREEN,
                        owner.mediaInfo?.toPlaybackItem(),
                        role == null,
                        role
                    )
                }
            }
        }
    }
}
