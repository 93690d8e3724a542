package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The multi-view controller's collector while its screen is started (kind 0): each screen state
 * lays out the guidelines again; in picture-in-picture the controls hide and the guidelines sit on
 * the edges.
 */
class ControllerCollector(
    private val state: InsetsPaddingState,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.viewModel.screenState.collect { screen ->
            if (screen.isInPip) state.hide2()
            state.updateGuidelines(screen.isInPip)
        }
    }
}
