package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The live player screen's lifecycle-keyed effects (kinds 0 to 5); they complete. */
class LifecycleTask(
    private val fragment: Fragment,
    private val lifecycle: Lifecycle,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = Unit
}
