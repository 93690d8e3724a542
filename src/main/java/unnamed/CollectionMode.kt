package unnamed

/** Collection modes that [CollectionModeSwitchMap] maps to its switch cases. */
enum class CollectionMode { DISABLED, PENDING, ENABLED, COLLECT_ONLY }
