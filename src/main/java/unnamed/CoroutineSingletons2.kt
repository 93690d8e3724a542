// Kotlin's suspension marker under the tree's CoroutineSingletons2 name.
package unnamed

object CoroutineSingletons2 {
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
