package unnamed

import androidx.core.util.Consumer

/** Republishes the provider's screen state on a configuration (kind 0), multi-window (1) or PiP (2) change. */
class ScreenChangeListener<T>(private val provider: ScreenStateProvider2, val kind: Int) : Consumer<T> {
    override fun accept(value: T) {
        provider.updateState2()
    }
}
