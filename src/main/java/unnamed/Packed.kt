package unnamed

/** The packed offset of an [OffsetValue]. */
val OffsetValue.packed: Long get() = packedValue
