// The continuation type of the compiled suspend lambdas (create/invoke), as Kotlin declares it.
package unnamed

typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
