// Stand-in for the unserved Sendbird chat SDK: its InitParams, as TvingTalkInitializer builds them.
package unnamed

import android.content.Context

class ChatInitParams(val appId: String, val context: Context, var logLevel: LogLevel, var localCacheConfig: CacheConfig) {
    var options: ChatInitOptions? = null
}

/** The SDK's init options (none are set by the app). */
class ChatInitOptions

/** The SDK's LocalCacheConfig: the cache's size limit in MB and the order it is cleared in. */
data class CacheConfig(
    val maxSize: Long = 256L,
    val clearOrder: CollectionTimestampType = CollectionTimestampType.MESSAGE_COLLECTION_ACCESSED_AT,
    val customClearOrderComparator: Comparator<*>? = null,
)
