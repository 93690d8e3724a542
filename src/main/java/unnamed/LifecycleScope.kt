package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of a lifecycle owner, cancelled when it is destroyed. */
fun ScopeFactory.lifecycleScope(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
