/*
 * Adapts one lifecycle observer to three behaviours chosen by kind, casting owner, holder and
 * callback to the types that kind expects. Kind 0 creates a Disposable on start and disposes it on
 * stop. Kind 1 creates a boolean holder on resume and switches it off on pause. Any other kind
 * adds or removes a menu provider on the host. A caller that passes mismatched types gets a
 * ClassCastException when an event arrives.
 */
package unnamed

import java.io.Serializable
import kotlin.jvm.internal.Ref

class LifecycleEventHandler(
    @JvmField val owner: Any,
    @JvmField val holder: Serializable,
    @JvmField val callback: Any,
    @JvmField val kind: Int,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: LifecycleEvent) {
        when (kind) {
            0 -> {
                // Created on start, disposed on stop
                val holder = this.holder as Ref.ObjectRef<Disposable?>
                val callback = this.callback as Function1<ScopeOwner, Disposable?>
                when (event) {
                    LifecycleEvent.ON_START -> {
                        holder.element = callback(owner as ScopeOwner)
                    }
                    LifecycleEvent.ON_STOP -> {
                        holder.element?.dispose()
                        // Cleared so that a later stop without a new start does not dispose a
                        // second time.
                        holder.element = null
                    }
                    else -> {}
                }
            }
            1 -> {
                // Created on resume, set to false on pause
                val holder = this.holder as Ref.ObjectRef<BooleanHolder?>
                val callback = this.callback as Function1<ResumedScopeOwner, BooleanHolder?>
                when (event) {
                    LifecycleEvent.ON_RESUME -> {
                        holder.element = callback(owner as ResumedScopeOwner)
                    }
                    LifecycleEvent.ON_PAUSE -> {
                        // The state is set to false before the reference is dropped.
                        holder.element?.state?.value = false
                        holder.element = null
                    }
                    else -> {}
                }
            }
            else -> {
                // Adds or removes the menu provider as the lifecycle crosses the given state
                val host = owner as MenuProviderHost2
                val state = holder as LifecycleState
                val provider = callback as MenuProvider
                val mInvalidationRunnable = host.onInvalidate
                val mEntries = host.providers
                // The destroy check comes before downFrom, so if both match, the provider is
                // removed through the host rather than directly from the list.
                if (event == LifecycleEvent.upTo(state)) {
                    mEntries.add(provider)
                    mInvalidationRunnable.run()
                } else if (event == LifecycleEvent.ON_DESTROY) {
                    host.removeMenuProvider(provider)
                } else if (event == LifecycleEvent.downFrom(state)) {
                    mEntries.remove(provider)
                    mInvalidationRunnable.run()
                }
            }
        }
    }
}
