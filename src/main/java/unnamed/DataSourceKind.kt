package unnamed

/** What a data source is made for. */
enum class DataSourceKind { PLAYBACK, PRELOAD }
