package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner

/** lifecycle-runtime-compose's lifecycle effects in the compiled composables' call form (composer and changed flags last). */
object LifecycleEffects {
    /** Runs [onEvent] each time the lifecycle of [owner] (else the composition's owner) reaches [event]. */
    @JvmStatic
    fun onEvent(event: Lifecycle.Event, owner: LifecycleOwner?, onEvent: Function0<*>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            LifecycleEventEffect(event, owner ?: LocalLifecycleOwner.current) { onEvent.invoke() }
        }
        composableLambdaInstance(1279542374, true, content).invoke(composer, changed)
    }

    /** Hands every lifecycle event of [owner] to [onEvent]. */
    @JvmStatic
    fun observerEffect(owner: LifecycleOwner, request: LifecycleRequest, onEvent: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        restartGroup(-1720000012, composer, changed) { ObserveEvents(owner) { onEvent.invoke(it) } }
    }

    /** Runs [action] each time [owner]'s lifecycle reaches [event]. */
    @JvmStatic
    fun eventEffect(event: Lifecycle.Event, owner: LifecycleOwner, action: Function0<*>, composer: Composer, changed: Int) {
        restartGroup(-1720000013, composer, changed) { ObserveEvents(owner) { if (it == event) action.invoke() } }
    }

    /** Hands every lifecycle event of [owner] to [onEvent] (the option's variant). */
    @JvmStatic
    fun optionEffect(owner: LifecycleOwner, option: LifecycleOption, onEvent: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        restartGroup(-1720000014, composer, changed) { ObserveEvents(owner) { onEvent.invoke(it) } }
    }

    @Composable
    private fun ObserveEvents(owner: LifecycleOwner, onEvent: (Lifecycle.Event) -> Unit) {
        val latest = rememberUpdatedState(onEvent)
        DisposableEffect(owner) {
            val observer = LifecycleEventObserver { _, event -> latest.value(event) }
            owner.lifecycle.addObserver(observer)
            onDispose { owner.lifecycle.removeObserver(observer) }
        }
    }
}
