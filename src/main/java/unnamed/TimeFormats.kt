package unnamed

/** Epoch times as the cards read them. */
object TimeFormats {
    /** The epoch milliseconds of [epoch], given in seconds or milliseconds. */
    @JvmStatic fun fromEpoch(epoch: Long): Long = if (epoch in 1..99_999_999_999L) epoch * 1000 else epoch
}
