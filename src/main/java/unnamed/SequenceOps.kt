/*
 * Adapts untyped sequences and raw function objects to the standard library's lazy sequence
 * operations, so callers can pass Function1 values without Kotlin types.
 */
package unnamed

/** Kotlin's sequence operations (kotlin.sequences.SequencesKt) as the compiled callers name them. */
object SequenceOps {
    @JvmStatic fun filter(sequence: Sequence<*>, predicate: Function1<*, *>): Sequence<Any?> {
        // The predicate must return a Boolean; any other result throws ClassCastException only
        // when the sequence is iterated, not here.
        @Suppress("UNCHECKED_CAST") val test = predicate as (Any?) -> Any?
        return sequence.filter { test(it) as Boolean }
    }
    @JvmStatic fun map(sequence: Sequence<*>, transform: Function1<*, *>): Sequence<Any?> {
        @Suppress("UNCHECKED_CAST") val f = transform as (Any?) -> Any?
        return sequence.map { f(it) }
    }
    @JvmStatic fun drop(sequence: Sequence<*>, n: Int): Sequence<Any?> = sequence.drop(n)
    @JvmStatic fun toList(sequence: Sequence<*>): List<Any?> = sequence.toList()
}
