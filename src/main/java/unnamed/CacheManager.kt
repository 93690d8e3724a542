package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope

/** The downloads' media3 cache: a [SimpleCache] in the app's files, indexed in the database, kept until a download is removed. */
class CacheManager(context: android.content.Context, databaseProvider: androidx.media3.database.DatabaseProvider, val scope: kotlinx.coroutines.CoroutineScope) {
    val cache: androidx.media3.datasource.cache.Cache = androidx.media3.datasource.cache.SimpleCache(
        File(context.filesDir, "downloads"), androidx.media3.datasource.cache.NoOpCacheEvictor(), databaseProvider)
}
