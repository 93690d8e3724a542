package unnamed

/** Half of a baseball inning. */
enum class TopBottom { TOP, BOTTOM }
