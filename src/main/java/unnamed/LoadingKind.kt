package unnamed

/** The kinds of loading placeholder. */
enum class LoadingKind { FULL }
