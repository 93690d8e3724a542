package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Removes the observer from the lifecycle when the effect leaves the composition. */
class PairDisposeResult(val kind: Int, private val lifecycle: Lifecycle, private val observer: LifecycleEventObserver) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
