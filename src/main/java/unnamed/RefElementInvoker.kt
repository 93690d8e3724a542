/*
 * Calls the suspending block with the ref's element, read anew on each call.
 */
package unnamed

import kotlin.jvm.internal.Ref

class RefElementInvoker(
    private val block: suspend (Any?) -> Any?,
    private val ref: Ref.ObjectRef<Any?>,
) {
    suspend fun invoke(): Any? {
        return block(ref.element)
    }
}
