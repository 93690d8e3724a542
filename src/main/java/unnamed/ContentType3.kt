package unnamed

/** The wish-list filter: everything, series only or movies only. */
enum class ContentType3 { ALL, SERIES, MOVIE }
