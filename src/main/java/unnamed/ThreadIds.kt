package unnamed

/** The current thread's id. */
object ThreadIds {
    @JvmStatic fun current(): Long = Thread.currentThread().id
    @JvmStatic fun currentThreadId(): Long = Thread.currentThread().id
}
