// Stand-in for the unserved Sendbird chat SDK: its InitParams, as TvingTalkInitializer builds them.

package unnamed

/** The SDK's LocalCacheConfig: the cache's size limit in MB and the order it is cleared in. */
data class CacheConfig(
    val maxSize: Long = 256L,
    val clearOrder: CollectionTimestampType = CollectionTimestampType.MESSAGE_COLLECTION_ACCESSED_AT,
    val customClearOrderComparator: Comparator<*>? = null,
)
