/*
 * Coroutine context key that equals any other key holding the same ThreadLocal.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

data class ThreadLocalKey(
    val threadLocal: ThreadLocal<*>,
) : CoroutineContext.Key<ThreadLocalElement<*>>
typealias ThreadLocalElement<T> = ThreadLocalContextElement
