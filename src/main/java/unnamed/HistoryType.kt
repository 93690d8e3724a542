package unnamed

/** Which watch history a request is about. */
enum class HistoryType { VOD, PROGRAM, MOVIE }
