package unnamed

/**
 * A binary-search step's answer: type 0 found the position, -1 the target is earlier, -2 later,
 * -3 no timestamp; with the timestamp and byte position to narrow the search with.
 */
class TimestampSearchOutcome(
    @JvmField val type: Int,
    @JvmField val timestampToUpdate: Long,
    @JvmField val bytePositionToUpdate: Long,
) {
    companion object {
        @JvmField val NO_TIMESTAMP = TimestampSearchOutcome(-3, -9223372036854775807L, -1L)
    }
}
