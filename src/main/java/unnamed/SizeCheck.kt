package unnamed

import kotlin.coroutines.Continuation

/**
 * Accepts a size reading once it is positive, i.e. the view has been measured (Fetch case 14). The
 * compiled form of a suspend predicate that never suspends: the value and the caller's continuation in,
 * the answer out.
 */
class SizeCheck(private val arity: Int, private val kind: Int, private val completion: Continuation<Any?>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? = (value as Number).toFloat() > 0f
}
