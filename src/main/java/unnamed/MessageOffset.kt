package unnamed

/** Where a hidden channel's history starts: source tells how it was set, both offsets are server timestamps (-1 when absent). */
data class MessageOffset(val source: Int, val tsMessageOffset: Long, val messagePurgeOffset: Long)
