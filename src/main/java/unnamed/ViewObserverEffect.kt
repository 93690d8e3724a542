package unnamed

import androidx.compose.runtime.getValue

/** The container's disposable effect: the observer watches while composed and stops on dispose. */
class ViewObserverEffect(private val observer: ViewObserver, private val kind: Int) :
    (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {
    override fun invoke(scope: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult {
        observer.start()
        return object : androidx.compose.runtime.DisposableEffectResult {
            override fun dispose() {
                observer.stop()
            }
        }
    }
}
