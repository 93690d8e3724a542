package unnamed

/** A node that redraws or re-measures when told its input changed. */
fun interface NodeCallbackTarget {
    fun invalidate()
}
