package unnamed

/** Something that a caller locks around its use and resets when it is recycled (TaggedWrapper over a ReentrantLock). */
interface Lockable {
    fun lock()
    fun unlock()
    fun onReset()
}
