package unnamed

/**
 * Combines its source flows (combine of kotlinx.coroutines): each time any source emits, the latest
 * values of all go through [transform] — a suspend (a, b) function for two sources, a suspend
 * (values array) function for an array of sources — or, when [transform] is no function, are
 * emitted as a Pair (two sources) or a List.
 */
@Suppress("UNCHECKED_CAST")
class CombinedFlow private constructor(
    private val sources: List<kotlinx.coroutines.flow.Flow<Any?>>,
    private val transform: Any?,
    private val kind: Int,
) : kotlinx.coroutines.flow.Flow<Any?> {

    constructor(first: kotlinx.coroutines.flow.Flow<*>, second: kotlinx.coroutines.flow.Flow<*>, transform: Any?, kind: Int) :
        this(listOf(first, second) as List<kotlinx.coroutines.flow.Flow<Any?>>, transform, kind)

    constructor(kind: Int, sources: Array<out kotlinx.coroutines.flow.Flow<*>>, transform: Any?) :
        this(sources.toList() as List<kotlinx.coroutines.flow.Flow<Any?>>, transform, kind)

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        kotlinx.coroutines.flow.combine(sources) { values -> combineValues(values) }.collect(collector)
    }

    private suspend fun combineValues(values: Array<Any?>): Any? {
        val function = transform
        return when {
            values.size == 2 && function is Function3<*, *, *, *> ->
                kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    (function as Function3<Any?, Any?, kotlin.coroutines.Continuation<Any?>, Any?>)(values[0], values[1], cont)
                }
            function is Function2<*, *, *> ->
                kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                    (function as Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>)(values, cont)
                }
            values.size == 2 -> Pair(values[0], values[1])
            else -> values.toList()
        }
    }
}
