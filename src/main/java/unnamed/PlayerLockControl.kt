package unnamed

/** The player's screen lock, as its controls reach it. */
fun interface PlayerLockControl {
    fun unlock()
}
