package unnamed

/** Sequence builders: a generated chain of values and a coroutine-built iterator. */
object SequenceBuilders {
    @JvmStatic fun <T : Any> generate(seed: T?, next: (T) -> T?): Sequence<T> = generateSequence(seed, next)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun iterator(block: Function2<*, *, *>): Iterator<Any?> = kotlin.sequences.iterator(block as suspend SequenceScope<Any?>.() -> Unit)
}
