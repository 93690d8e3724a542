package unnamed

/** A label's icon size, held as a packed DpSize. */
data class LabelSize(@JvmField val packed: Long)
