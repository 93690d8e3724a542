// A coroutine-context resource that runs a block while holding it.
package unnamed

interface ContextResource {
    fun withResource(block: kotlin.jvm.functions.Function1<*, *>, continuation: Continuation2<*>): Any?
}
