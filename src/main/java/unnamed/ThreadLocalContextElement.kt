/*
 * A coroutine context element that puts value into threadLocal through swapValue and returns the
 * old value. setValue writes any given state back, so a caller can install value and later restore
 * what was there. Its key is built from threadLocal, so get and minusKey match only an element for
 * the same ThreadLocal.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Context element that puts [value] into [threadLocal] and hands back the previous value.
 */
class ThreadLocalContextElement(
    @JvmField
    val value: LocalState,
    @JvmField
    val threadLocal: ThreadLocal<Any?>
) : ThreadStateElement {
    override val key: CoroutineContext.Key<*> = ThreadLocalKey(threadLocal)

    /**
     * As a single element, fold applies operation once, to itself.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (this.key == key) {
            @Suppress("UNCHECKED_CAST")
            this as E
        } else {
            null
        }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this

    override operator fun plus(context: CoroutineContext): CoroutineContext =
        super.plus(context)

    override fun setValue(state: Any?) {
        threadLocal.set(state)
    }

    /**
     * The old value must be read before set, since it is what the caller later passes back to
     * setValue.
     */
    override fun swapValue(): Any? {
        val oldValue = threadLocal.get()
        threadLocal.set(value)
        return oldValue
    }

    override fun toString(): String = "ThreadLocal(value=$value, threadLocal = $threadLocal)"
}
