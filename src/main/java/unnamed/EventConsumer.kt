package unnamed

/** Takes each value handed to it. */
interface EventConsumer {
    fun invoke(p1: Any?)
}
