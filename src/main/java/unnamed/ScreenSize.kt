package unnamed

/** A screen's size as (long side, short side), so that rotation alone is no change. */
data class ScreenSize(val longSide: Int, val shortSide: Int)
