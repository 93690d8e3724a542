package unnamed

/** Which timestamp a message collection is ordered by (see [CollectionSwitchMap]). */
enum class CollectionTimestampType { MESSAGE_COLLECTION_ACCESSED_AT, CUSTOM }
