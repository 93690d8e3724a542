/*
 * Declares a coroutine context element with setValue and swapValue calls.
 */
package unnamed

interface ThreadStateElement : kotlin.coroutines.CoroutineContext.Element {
    fun setValue(state: Any?)
    fun swapValue(): Any?
}
