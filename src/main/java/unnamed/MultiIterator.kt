/*
 * Each constructor fixes kind once, so hasNext, next and remove dispatch to the same delegate for
 * an instance's lifetime.
 */
package unnamed

/** Iterates one of three sources; [kind] tells which one [delegate] wraps. */
class MultiIterator : MutableIterator<Any?> {
    val kind: Int
    val delegate: Iterator<Any?>

    constructor(builder: sia) {
        kind = 0
        // Fills eight g7f slots, each built with this iterator, before handing them to uia.
        delegate = uia(builder, Array<d7f>(8) { g7f(this) })
    }

    constructor(elements: Array<Any?>) {
        kind = 2
        delegate = elements.iterator()
    }

    constructor(builder: tia) {
        kind = 1
        delegate = via(builder, Array<d7f>(8) { h7f(this) })
    }

    override fun hasNext(): Boolean = when (kind) {
        // For uia and via, hasNext reads their c field instead of calling hasNext.
        0 -> (delegate as uia).c
        1 -> (delegate as via).c
        else -> delegate.hasNext()
    }

    override fun next(): Any? = when (kind) {
        0 -> (delegate as uia).next()
        1 -> (delegate as via).next()
        else -> delegate.next()
    }

    override fun remove() {
        when (kind) {
            0 -> (delegate as uia).remove()
            1 -> (delegate as via).remove()
            else -> throw UnsupportedOperationException()
        }
    }
}
