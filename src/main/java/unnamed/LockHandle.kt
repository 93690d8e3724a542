package unnamed

/** A screen's hold count (starts from the given value); [tag] names an owner for log lines. */
class LockHandle(initial: Int) {
    private val count = java.util.concurrent.atomic.AtomicInteger(initial)

    companion object {
        @JvmStatic
        fun tag(owner: Any): String = owner.javaClass.simpleName
    }
}
