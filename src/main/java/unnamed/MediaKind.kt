package unnamed

/** The media type a log reports: a movie, or a VOD for every other type. */
enum class MediaKind(val code: String) { VOD("VOD"), MOVIE("MOVIE") }
