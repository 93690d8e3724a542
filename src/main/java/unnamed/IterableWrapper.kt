package unnamed

class IterableWrapper(
    val source: Any?,   // Array, Function0 producing an Iterator, Sequence, or SequenceSource
    val kind: Int
) : Iterable<Any?> {

    /**
     * Each call builds a fresh iterator. Kind 1 invokes the factory again every time.
     */
    override fun iterator(): Iterator<Any?> {
        return when (kind) {

            // Array source
            0 -> (source as Array<Any?>).iterator()

            // Factory producing an iterator
            1 -> {
                val create = source as Function0<*>
                val iterator = create() as Iterator<*>
                WrappedIterator(iterator)
            }

            // Sequence source
            2 -> {
                // A sequence that allows only one pass will fail if it is iterated a second time.
                val sequence = source as Sequence<Any?>
                sequence.iterator()
            }

            // Any other source
            else -> SourceIterator(source as SequenceSource)
        }
    }
}
