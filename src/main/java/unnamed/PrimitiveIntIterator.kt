package unnamed

/** An iterator of unboxed ints. */
abstract class PrimitiveIntIterator(@JvmField val kind: Int) : IntIterator()
