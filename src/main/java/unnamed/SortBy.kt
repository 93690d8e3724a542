package unnamed

/** How cached chat channels are ordered when the cache is trimmed. */
enum class SortBy { MESSAGE_COLLECTION_ACCESSED_AT, CUSTOM }
