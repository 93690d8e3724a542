/*
 * Adapts several source shapes into a Sequence and picks how to iterate by kind. The no-argument
 * form builds an ArrayList of ValueElement pairs through addEntry.
 */
package unnamed

/**
 * kind 값에 따라 source를 다른 방식으로 순회하는 Sequence.
 */
class MultiIterable(
    @JvmField val source: Any?,
    @JvmField val kind: Int
) : Sequence<Any?> {

    constructor() : this(ArrayList<Any?>(), 7)

    @Suppress("UNCHECKED_CAST")
    fun addEntry(key: String, value: Any?) {
        (source as ArrayList<Any?>).add(ValueElement(key, value))
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> (source as Array<Any?>).iterator()
            1 -> (source as Iterable<Any?>).iterator()
            2 -> GeneratorIterator(this)
            3 -> SequenceBuilders.iterator(source as Function2<Any?, Any?, Any?>)
            // Returns the source iterator itself, so a second iteration continues where the first
            // stopped.
            4 -> source as Iterator<Any?>
            5 -> SourceIterator(source, 1)
            6 -> LineSplitIterator(source as CharSequence)
            else -> (source as ArrayList<Any?>).iterator()
        }
    }
}
