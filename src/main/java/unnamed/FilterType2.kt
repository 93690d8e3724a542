package unnamed

/** Content filter of the watch-history and purchased lists. */
enum class FilterType2 { ALL, PROGRAM, MOVIE }
