// Stand-in for the unserved Sendbird chat SDK: its InitParams, as TvingTalkInitializer builds them.

package unnamed

import android.content.Context

class ChatInitParams(val appId: String, val context: Context, var logLevel: LogLevel, var localCacheConfig: CacheConfig) {
    var options: ChatInitOptions? = null
}
