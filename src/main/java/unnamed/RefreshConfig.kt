package unnamed

/** How long a flush waits. */
interface RefreshConfig {
    val delayMillis: Long
}
