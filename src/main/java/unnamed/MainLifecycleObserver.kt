/*
 * Tracks whether its owner is started: true after onStart, false after onStop and before the first
 * onStart.
 */
package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class MainLifecycleObserver : DefaultLifecycleObserver {
    var started = false
    override fun onStart(owner: LifecycleOwner) { started = true }
    override fun onStop(owner: LifecycleOwner) { started = false }
}
