package unnamed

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
