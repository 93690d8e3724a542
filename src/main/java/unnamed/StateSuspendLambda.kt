package unnamed

import kotlin.coroutines.Continuation

/** The collectLatest action of a screen state or event flow with two captured values (kinds 13, 17); it completes. */
class StateSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) = Unit
}
