package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Follows the out-stream ad's host lifecycle: once the host stops, the ad player is reset when it
 * starts again, so a returning screen begins from a fresh ad state.
 */
class FocusPort(val fragment: OutStreamAdFragment) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> fragment.pendingReset = true
            Lifecycle.Event.ON_START -> if (fragment.pendingReset) {
                fragment.pendingReset = false
                fragment.resetPlayer()
            }
            else -> Unit
        }
    }
}
