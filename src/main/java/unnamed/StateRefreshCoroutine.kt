/*
 * Drives the startup sign-in UI. stateRefreshSecond runs loader.load and, on success, starts
 * stateRefreshFirst. That function passes each combined sign-in value to uiModeCoordinator. A
 * failed load sets loginUiState to LoginFailedState.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun StartupViewModel.stateRefreshFirst(source: PlaybackSource) {
    val combinedSignInStateFlow = UiHelpers.createCombinedFlow(
        signInControllerRepository.getSignInState(source) {
            endOrUpdateMediaPlayback(it)
        }
    )
    // collect suspends until the combined flow ends.
    combinedSignInStateFlow.collect { isSignedIn ->
        uiModeCoordinator(isSignedIn)
    }
}
suspend fun StartupViewModel.stateRefreshSecond(source: PlaybackSource) {
    val result = loader.load()

    result
        .onSuccess {
            // Launching in viewModelScope lets stateRefreshSecond return without waiting for that
            // collection.
            viewModelScope.launch {
                stateRefreshFirst(source)
            }
        }
        .onFailure {
            loginUiState.update { LoginFailedState }
        }
}
