package unnamed

/** Which end of a range an open bound stands for: the lowest or the highest value. */
enum class ExtremeSide { MIN, MAX }
