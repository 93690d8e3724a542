package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The two collections a [ScreenStateProvider2] runs while its activity is started: kind 0 follows
 * the fullscreen flag of its preferences, any other kind the window layout (fold) updates of its
 * activity; both hand each value to the provider's [StateCollector] of the same kind.
 */
class ScreenStateProvider2ObserveSuspendLambda(
    private val provider: ScreenStateProvider2,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> provider.preferences.fullscreenState.collect(StateCollector(provider, 0))
            else -> provider.sizeFlow.windowLayoutInfo(provider.activity).collect(StateCollector(provider, 1))
        }
    }
}
