package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The application's lifecycle (the process's), whose scope outlives every screen. */
object AppScope {
    val instance: LifecycleOwner get() = ProcessLifecycleOwner.get()
}

/** The coroutine scope of a lifecycle owner, cancelled when it is destroyed. */
fun ScopeFactory.lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
