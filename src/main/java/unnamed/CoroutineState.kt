package unnamed

/** The suspended marker of kotlin.coroutines.intrinsics under the tree's name. */
object CoroutineState {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
