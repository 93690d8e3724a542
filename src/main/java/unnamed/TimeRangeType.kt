package unnamed

/** The kind of a skippable time range in an episode. */
enum class TimeRangeType { Intro, Opening }
