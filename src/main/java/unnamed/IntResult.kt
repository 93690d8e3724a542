package unnamed

/** The ints an [IntAccumulator] collected, as a snapshot. */
class IntResult(@JvmField val values: IntArray)
