package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Takes the [UiEffect]s of its screen (EventDispatchReference kinds 15 and 16) and hands them on, in order, to their collector. */
class UiEffectHost {
    private val _effects = MutableSharedFlow<UiEffect>(extraBufferCapacity = 16)
    val effects: SharedFlow<UiEffect> = _effects.asSharedFlow()

    fun handleEffect(effect: UiEffect) {
        _effects.tryEmit(effect)
    }
}
