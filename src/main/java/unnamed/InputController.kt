package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The input controller of a composition (CompositionLocals.localInputController). prepare() runs before a
 * ViewController is rebuilt; it counts the rebuilds so a holder can tell that its controller changed.
 */
class InputController {
    @JvmField var generation: Int = 0

    fun prepare() {
        generation++
    }

    companion object {
        @JvmField
        val local: ProvidableCompositionLocal<InputController> = staticCompositionLocalOf { InputController() }
    }
}
