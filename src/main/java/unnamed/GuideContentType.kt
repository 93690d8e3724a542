package unnamed

/** The content types that have a first-view guide. */
enum class GuideContentType { MOVIE }
