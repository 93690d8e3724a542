package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Effects run from a composition's LaunchedEffect (ComposeEffects.observeLifecycle); [kind] picks
 * the effect. Kind 4: each time the blocked-region guide is resumed, the stored login is read
 * again, so a login made in the browser is seen.
 */
class LifecycleEffectFactory(
    private val target: Any?,
    private val completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> {
                val holder = target as BlockedRegionHolder
                holder.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    holder.eventSink.value.refreshSignedInState()
                }
            }
            else -> error("LifecycleEffectFactory kind $kind has no effect")
        }
    }
}
