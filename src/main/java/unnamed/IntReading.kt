package unnamed

/** An int-valued reading (a scroll position or its limit). */
fun interface IntReading {
    fun intValue(): Int
}
