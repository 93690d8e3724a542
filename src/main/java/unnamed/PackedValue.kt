package unnamed

/** A time or size value packed in one word. */
data class PackedValue(@JvmField val packed: Long)
