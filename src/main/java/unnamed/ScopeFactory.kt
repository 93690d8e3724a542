/*
 * Builds a CoroutineScope over a context, adding a Job when none is present.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

object ScopeFactory {
    @JvmStatic fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
