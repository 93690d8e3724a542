package unnamed

/** The sections of a screen a log belongs to. */
enum class LogSection { CONTENT_DETAIL }
