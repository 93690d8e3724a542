/*
 * Keeps the continuous-play flag in a state flow that starts at the initial value.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether clips play on one after another. */
class ContinuousPlaySettings(initial: Boolean) {
    val isContinuous: StateFlow<Boolean> = MutableStateFlow(initial)

    /**
     * Setting a value equal to the current one emits nothing.
     */
    fun setContinuous(continuous: Boolean) {
        (isContinuous as MutableStateFlow).value = continuous
    }
}
