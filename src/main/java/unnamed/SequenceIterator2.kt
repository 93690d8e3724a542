/*
 * Iterates one of three lazy sequence shapes chosen by constructor. Mode 0 keeps elements whose
 * predicate result equals expected, mode 1 flattens each element into an inner iterator, and mode
 * 2 yields elements only while the predicate holds. hasNext computes ahead into pending and
 * records the outcome in state, and next consumes it, so either may be called first. In modes 0
 * and 2, state -1 means not yet computed, 1 ready and 0 finished; mode 1 uses 0 for needs
 * advancing, 1 ready and 2 finished.
 */
package unnamed

import kotlin.sequences.Sequence

class SequenceIterator2 : Iterator<Any?> {
    /**
     * The looked-ahead element in modes 0 and 2; the current inner iterator in mode 1.
     */
    var pending: Any? = null
    val mode: Int
    val source: Sequence<Any?>
    val iterator: Iterator<Any?>
    var state: Int = 0

    constructor(source: PrefixSequence) {
        this.mode = 2
        this.source = source
        this.iterator = (source.source as Sequence<Any?>).iterator()
        this.state = -1
    }

    /**
     * Mode 1 leaves state at 0, so the first hasNext or next calls advanceFlatten.
     */
    constructor(source: FlatMapSequence) {
        this.mode = 1
        this.source = source
        this.iterator = source.source.iterator()
    }

    constructor(source: PredicateSequence) {
        this.mode = 0
        this.source = source
        this.iterator = source.source.iterator()
        this.state = -1
    }

    /**
     * Skips non-matching elements; e.g. expected false with an is-even predicate over 1, 2, 3
     * yields 1 then 3, and running out sets state 0.
     */
    fun advanceToMatch() {
        val filter = source as PredicateSequence
        val it = iterator

        while (it.hasNext()) {
            val next = it.next()

            if ((filter.predicate.invoke(next) as Boolean) == filter.expected) {
                pending = next
                state = 1
                return
            }
        }

        state = 0
    }

    /**
     * Reads a single element; the first failing one ends iteration for good, since state 0 is
     * never reset. E.g. 1, 2, 5, 3 with x < 3 yields 1 and 2, and 3 is never read.
     */
    fun advanceFiltered() {
        val it = iterator

        if (it.hasNext()) {
            val next = it.next()

            if ((source as PrefixSequence).predicate.invoke(next) as Boolean) {
                state = 1
                pending = next
                return
            }
        }

        state = 0
    }

    /**
     * Keeps the current inner iterator while it has elements, otherwise pulls outer elements until
     * one maps to a non-empty inner; e.g. outer [[], [a]] yields a.
     */
    fun advanceFlatten(): Boolean {
        val d = pending as Iterator<Any?>?

        if (d != null && d.hasNext()) {
            state = 1
            return true
        }

        while (iterator.hasNext()) {
            val next = iterator.next()
            val flatten = source as FlatMapSequence
            val inner = flatten.iteratorOf.invoke(flatten.transformer.invoke(next)) as Iterator<Any?>

            if (inner.hasNext()) {
                pending = inner
                state = 1
                return true
            }
        }

        state = 2
        pending = null

        return false
    }

    override fun hasNext(): Boolean {
        return when (mode) {
            0 -> {
                when (state) {
                    -1 -> {
                        advanceToMatch()
                        state == 1
                    }
                    else -> state == 1
                }
            }

            1 -> {
                when (state == 1) {
                    true -> true
                    else -> when (state == 2) {
                        true -> false
                        else -> advanceFlatten()
                    }
                }
            }

            else -> {
                when (state) {
                    -1 -> {
                        advanceFiltered()
                        state == 1
                    }
                    else -> state == 1
                }
            }
        }
    }

    override fun next(): Any? {
        when (mode) {
            0 -> {
                when (state) {
                    -1 -> advanceToMatch()
                    else -> {}
                }

                when (state == 0) {
                    true -> throw NoSuchElementException()
                    else -> {
                        val v = pending
                        pending = null
                        // Resetting to -1 makes the following hasNext or next compute a fresh
                        // element.
                        state = -1
                        return v
                    }
                }
            }

            1 -> {
                when (state == 2) {
                    true -> throw NoSuchElementException()
                    else -> {}
                }

                when {
                    // At state 1, advanceFlatten already found an inner iterator with an element,
                    // so it is not called again.
                    state == 0 && !advanceFlatten() -> throw NoSuchElementException()
                    else -> {
                        // State 0 after each element makes the next call recheck the inner
                        // iterator through advanceFlatten.
                        state = 0

                        return (pending as Iterator<Any?>).next()
                    }
                }
            }

            else -> {
                when (state) {
                    -1 -> advanceFiltered()
                    else -> {}
                }

                when (state == 0) {
                    true -> throw NoSuchElementException()
                    else -> {
                        val v = pending
                        pending = null
                        state = -1
                        return v
                    }
                }
            }
        }
    }
}
