package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

/** Disposable effect that marks the pager as shown while it is in the composition (kind 28). */
class MutableStateCallback(private val kind: Int, private val shown: MutableState<Boolean>) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        shown.value = true
        return scope.onDispose { shown.value = false }
    }
}
