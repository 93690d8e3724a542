// A Lifecycle's coroutine scope (lifecycle-runtime's Lifecycle.coroutineScope) under the tree's names.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope

object LifecycleScopes {
    @JvmStatic fun coroutineScope(lifecycle: Lifecycle): LifecycleCoroutineScope = lifecycle.coroutineScope
    @JvmStatic fun scopeOf(lifecycle: Lifecycle): LifecycleCoroutineScope = lifecycle.coroutineScope
    @JvmStatic fun of(lifecycle: Lifecycle): LifecycleCoroutineScope = lifecycle.coroutineScope
    @JvmStatic fun coroutineScopeOf(lifecycle: Lifecycle): LifecycleCoroutineScope = lifecycle.coroutineScope
}
