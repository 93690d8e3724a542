// What the navigation host (ListUtils.NavHost) tells its screens: the shown screen route, the top key, and the
// effects that publish them.
package unnamed

/** A route shown over the entry below it (a sheet or dialog route); the host tracks whether the top is one. */
interface OverlayRoute

/** The screen route the host shows now (a tab's route; HomeRoute when the current key is no screen route). */
class ScreenTracker {
    @JvmField var current: ScreenRoute? = null
}

/** The key at the top of the current back stack, as the screens observe it. */
class RouteTracker {
    @JvmField val flow = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)
}

/**
 * The host's keyed effects: kind 15 publishes the top key to the route tracker, kind 16 reports
 * the shown screen route to the host's latest onScreenChange.
 */
@Suppress("UNCHECKED_CAST")
class KeyEffect(
    private val first: Any?,
    private val second: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (kind) {
            15 -> (first as RouteTracker).flow.value = second
            else -> ((second as androidx.compose.runtime.State<*>).value as (Any?) -> Any?).invoke(first)
        }
    }
}
