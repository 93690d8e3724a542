package unnamed

/** Holds the seeker that a delayed seek moves across a duration. */
interface DelayedSeekHolder {
    val seeker: Seeker

    /** Seeks from one position to another, in milliseconds. */
    fun interface Seeker {
        fun seek(from: Long, to: Long)
    }
}
