/*
 * Returns a coroutine-scope block that calls awaitAndReset on the given action.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun prepareUserRequest(action: DensityWrapper): suspend CoroutineScope.() -> Unit = {
    action.awaitAndReset()
}
