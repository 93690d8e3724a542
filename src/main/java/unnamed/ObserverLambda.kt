package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// ComposeLayoutKt.rememberStableState.

/** Keeps [holder] at [owner]'s current lifecycle state while the effect lives (kind 25). */
class ObserverLambda(
    private val kind: Int,
    private val owner: LifecycleOwner,
    private val holder: androidx.compose.runtime.MutableState<Any?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event -> holder.value = event.targetState }
        holder.value = owner.lifecycle.currentState
        owner.lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() = owner.lifecycle.removeObserver(observer)
        }
    }
}
