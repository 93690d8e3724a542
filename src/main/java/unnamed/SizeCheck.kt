package unnamed

import kotlin.coroutines.Continuation

/** Accepts a size reading once it is positive, i.e. the view has been measured (Fetch case 14). */
class SizeCheck(private val arity: Int, private val kind: Int, private val completion: Continuation<Any?>?) : suspend (Float) -> Boolean {
    override suspend fun invoke(value: Float): Boolean = value > 0f
}
