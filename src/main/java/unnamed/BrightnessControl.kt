package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The player's brightness control: the level and its bounds as flows, a setter, and a restore to the system level. */
interface BrightnessControl {
    fun getValue(): MutableStateFlow<*>
    fun getMinValue(): MutableStateFlow<*>
    fun getMaxValue(): MutableStateFlow<*>
    fun setBrightness(newValue: Int)
    fun restore2()
}
