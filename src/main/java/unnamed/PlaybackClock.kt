/*
 * Passes packed and long ranges to a gesture source while enabled, returning zero when disabled.
 */
package unnamed

class PlaybackClock(
    val source: GestureState,
    var enabled: Boolean
) : EmptyDataSource {

    override suspend fun loadEmptyRange(
        startTime: PackedValue,
        endTime: PackedValue,
    ): PackedValue {
        if (!enabled) return PackedValue(0L)
        // The source takes its part of the remaining value unless it is already settling
        val consumed = if (!source.isSettling) source.settle(endTime) else PackedValue(0L)
        // Returns what the source left over: when it is settling, consumed is zero and the whole
        // of endTime comes back.
        return endTime.minus(consumed)
    }

    override fun defaultLongRange(i: Int, startTime: Long, endTime: Long): Long {
        if (!enabled || source.target.isLocked()) return 0
        // Converts endTime to the source's axis and orientation, lets the target consume it, then
        // maps the consumed amount back the same way.
        return source.fromAxis(
            source.orient(
                source.target.consume(
                    source.orient(
                        source.toAxis(endTime),
                    ),
                ),
            ),
        )
    }
}
