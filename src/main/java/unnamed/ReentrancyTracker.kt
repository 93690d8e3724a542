package unnamed

/** How deep the current thread is inside a recursive lock; 0 when it holds none. */
object ReentrancyTracker {
    @JvmField
    val recursiveLockDepth: ThreadLocal<Int> = ThreadLocal.withInitial { 0 }
}
